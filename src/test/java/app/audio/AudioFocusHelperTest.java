/*
 * Under Robolectric, checks that the builder from AudioFocusHelper.createBuilder produces an
 * AudioFocusRequest that keeps the requested focus gain.
 */
package app.audio;

import static org.junit.Assert.assertEquals;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusHelperTest {

    @Test
    public void builderRequestsTheGivenFocus() {
        AudioFocusRequest request = AudioFocusHelper.createBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.getFocusGain());
    }
}

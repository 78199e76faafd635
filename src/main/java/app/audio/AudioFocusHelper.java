/*
 * Creates an AudioFocusRequest.Builder for the given focus duration hint and leaves further setup
 * to the caller.
 */
package app.audio;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder createBuilder(int durationHint) {
        return new AudioFocusRequest.Builder(durationHint);
    }
}

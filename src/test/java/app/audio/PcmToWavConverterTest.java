/*
 * Converts PCM files in a temporary folder and reads back the resulting WAV. A successful
 * conversion returns the WAV path, deletes the source, and writes a 44-byte little-endian RIFF
 * header ahead of the unchanged samples; stereo changes only the channel-dependent fields.
 * Unsupported settings return an empty string and keep the PCM file, and a missing input also
 * gives an empty string. The header is read partly through a DataReader over a little-endian
 * ByteBuffer and partly through ByteBuffer views at fixed offsets.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import stream.ByteBufferReader;
import stream.DataReader;

@RunWith(RobolectricTestRunner.class)
public class PcmToWavConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pcmBecomesWavWithItsHeader() throws Exception {
        // 3200 bytes of 16-bit mono at 16000 Hz is 1600 samples, or 0.1 seconds.
        byte[] pcm = new byte[3200];
        for (int i = 0; i < pcm.length; i++) {
            // Multiplying by 7 and wrapping at 256 gives varied bytes, so a shifted or dropped
            // byte shows in the final array comparison.
            pcm[i] = (byte) (i * 7);
        }
        File pcmFile = folder.newFile("rec.pcm");
        Files.write(pcmFile.toPath(), pcm);
        String wavPath = new File(folder.getRoot(), "rec.wav").getPath();

        assertEquals(wavPath, PcmToWavConverter.convertPcmToWav(pcmFile.getPath(), wavPath, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        assertFalse(pcmFile.exists());

        byte[] wav = Files.readAllBytes(new File(wavPath).toPath());
        // 44 = 12 bytes of RIFF header + 24 bytes of fmt chunk + 8 bytes of data chunk header.
        assertEquals(44 + pcm.length, wav.length);
        DataReader header = new DataReader(new ByteBufferReader(ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)));
        assertTrue(header.readTag("RIFF"));
        // The RIFF size counts everything after its first 8 bytes: 3244 - 8 = 3236 = 3200 + 36.
        assertEquals(pcm.length + 36, header.readIntLittleEndian());
        assertTrue(header.readTag("WAVE"));
        assertTrue(header.readTag("fmt "));
        assertEquals(16, header.readIntLittleEndian());
        // Offset 20 skips RIFF, its size, WAVE, the "fmt " tag and its size, reaching the 16-byte
        // fmt body.
        ByteBuffer fmt = ByteBuffer.wrap(wav, 20, 16).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1, fmt.getShort());      // PCM
        assertEquals(1, fmt.getShort());      // channels
        assertEquals(16000, fmt.getInt());    // sample rate
        // Byte rate = 16000 samples per second × 1 channel × 2 bytes = 32000.
        assertEquals(32000, fmt.getInt());    // byte rate
        assertEquals(2, fmt.getShort());      // block align
        assertEquals(16, fmt.getShort());     // bits
        // The reader sits at offset 20 after the fmt size; skipping 16 reaches the data tag at 36.
        header.skip(16);
        assertTrue(header.readTag("data"));
        assertEquals(pcm.length, header.readIntLittleEndian());
        assertArrayEquals(pcm, Arrays.copyOfRange(wav, 44, wav.length));

        // stereo: two channels in the count, the byte rate and the block align
        Files.write(pcmFile.toPath(), pcm);
        // The PCM was rewritten just before this call because the first conversion deleted it.
        PcmToWavConverter.convertPcmToWav(pcmFile.getPath(), wavPath, 16000, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // Offset 22 starts at the channel count; the 12 bytes cover channels, sample rate, byte
        // rate and block align.
        fmt = ByteBuffer.wrap(Files.readAllBytes(new File(wavPath).toPath()), 22, 12).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, fmt.getShort());
        assertEquals(16000, fmt.getInt());
        // 16000 × 2 channels × 2 bytes = 64000, with a block align of 2 × 2 = 4.
        assertEquals(64000, fmt.getInt());
        assertEquals(4, fmt.getShort());
    }

    @Test
    public void unsupportedFormatKeepsThePcm() throws Exception {
        File pcmFile = folder.newFile("rec.pcm");
        Files.write(pcmFile.toPath(), new byte[]{1, 2});
        String wavPath = new File(folder.getRoot(), "rec.wav").getPath();
        // A float encoding is expected to be refused with an empty string and no deletion.
        assertEquals("", PcmToWavConverter.convertPcmToWav(pcmFile.getPath(), wavPath, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT));
        assertTrue(pcmFile.exists());
        // settings the recorder refuses, e.g. no sample rate at all, fail the same way
        assertEquals("", PcmToWavConverter.convertPcmToWav(pcmFile.getPath(), wavPath, 0,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        assertTrue(pcmFile.exists());
    }

    @Test
    public void aFailedConversionIsNoSuccess() throws Exception {
        String wavPath = new File(folder.getRoot(), "rec.wav").getPath();
        // A missing input is expected to give an empty string rather than throw.
        assertEquals("", PcmToWavConverter.convertPcmToWav(new File(folder.getRoot(), "missing.pcm").getPath(), wavPath, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
    }
}

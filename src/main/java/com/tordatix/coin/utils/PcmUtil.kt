package com.tordatix.coin.utils

import android.media.AudioFormat
import app.audio.PcmToWavConverter
import java.io.File

object PcmUtil {

    /**
     * Turns the PCM file at path into a WAV file at the same path.
     */
    fun convertPcmToWavInPlace(path: String, sampleRate: Int, channels: Int, bits: Int) {
        val wav = "$path.wav"
        val result = PcmToWavConverter.convertPcmToWav(
            path, wav, sampleRate,
            if (channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO,
            if (bits == 8) AudioFormat.ENCODING_PCM_8BIT else AudioFormat.ENCODING_PCM_16BIT
        )
        if (result.isNotEmpty()) {
            File(result).renameTo(File(path))
        }
    }
}

package com.tordatix.coin.utils

import com.masoudss.lib.WaveformSeekBar
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Draws the 16-bit samples of a WAV file (after its 44-byte header); nothing for a missing file.
 */
fun WaveformSeekBar.setSampleFromWav(file: File) {
    if (!file.exists() || file.length() <= 44) {
        setSampleFrom(IntArray(0))
        return
    }
    val bytes = file.readBytes()
    val pcm = ByteBuffer.wrap(bytes, 44, bytes.size - 44).order(ByteOrder.LITTLE_ENDIAN)
    setSampleFrom(IntArray(pcm.remaining() / 2) { kotlin.math.abs(pcm.getShort().toInt()) })
}

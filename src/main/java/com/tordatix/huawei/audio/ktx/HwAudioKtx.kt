package com.tordatix.huawei.audio.ktx

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.huawei.hms.mlsdk.tts.MLTtsEngine
import com.tordatix.base.utils.BasicUtil
import com.tordatix.huawei.audio.OnHwAudioEditListener
import com.tordatix.utils.appContext
import com.tordatix.utils.runUIThread
import java.io.File

/**
 * Speaks text: synthesizes it on a worker thread into a WAV in the cache, then plays it there when
 * play is true. The listener hears start, then finish with the WAV's path, or the failure.
 */
fun BasicUtil.hwAudioCreate(
    text: String,
    speaker: String,
    volume: Int,
    speed: Int,
    play: Boolean,
    listener: OnHwAudioEditListener
) {
    listener.onHwAudioStart()
    Thread {
        try {
            val samples = MLTtsEngine.synthesize(text, speaker, volume, speed)
            val file = File(appContext.cacheDir, "tts_${System.currentTimeMillis()}.wav")
            MLTtsEngine.writeWav(samples, file)
            if (play) {
                playPcm(samples)
            }
            runUIThread(0) { listener.onHwAudioFinish(file.absolutePath) }
        } catch (e: Exception) {
            runUIThread(0) { listener.onHwAudioFailed(e) }
        }
    }.start()
}

/**
 * Plays the samples to their end.
 */
private fun playPcm(samples: ShortArray) {
    val track = AudioTrack.Builder()
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .setAudioFormat(
            AudioFormat.Builder().setSampleRate(MLTtsEngine.SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
        )
        .setTransferMode(AudioTrack.MODE_STREAM)
        .setBufferSizeInBytes(AudioTrack.getMinBufferSize(MLTtsEngine.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT))
        .build()
    try {
        track.play()
        track.write(samples, 0, samples.size)
        track.stop()
    } finally {
        track.release()
    }
}

fun hwGetSpeaker(util: BasicUtil): List<String> = MLTtsEngine.getSpeakers()

fun hwGetChangeLanguageList(util: BasicUtil): List<String> = MLTtsEngine.getLanguages()

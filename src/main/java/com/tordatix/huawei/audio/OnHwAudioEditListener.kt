/*
 * Callbacks for one speech synthesis run: start, then finish or failure.
 */
package com.tordatix.huawei.audio

interface OnHwAudioEditListener {
    fun onHwAudioStart()

    fun onHwAudioFailed(throwable: Throwable)

    /**
     * path: the synthesized WAV.
     */
    fun onHwAudioFinish(path: String)
}

package com.tordatix.huawei.audio.request

/**
 * What to recognize: the spoken language (zh-CN, en-US) and whether punctuation is added.
 */
data class AsrInput(
    val lang: String = "zh-CN",
    val punctuation: Boolean = true
)

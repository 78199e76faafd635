package com.tordatix.coin.constant

/**
 * The translation languages: code, name and the short mark shown as its icon.
 */
object LanguageConstant {

    data class Language(val target: String, val name: String, val icon: String)

    val TRANSLATE_LANGUAGE_MAP = listOf(
        Language("zh", "中文", "中"),
        Language("en", "英语", "英"),
        Language("ja", "日语", "日"),
        Language("ko", "韩语", "韩"),
        Language("fr", "法语", "法"),
        Language("de", "德语", "德"),
        Language("ru", "俄语", "俄"),
        Language("es", "西班牙语", "西"),
        Language("it", "意大利语", "意"),
        Language("pt", "葡萄牙语", "葡"),
        Language("ar", "阿拉伯语", "阿"),
        Language("th", "泰语", "泰")
    )
}

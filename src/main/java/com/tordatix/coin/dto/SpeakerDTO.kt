package com.tordatix.coin.dto

/**
 * 发音人选择
 */
data class SpeakerDTO(
    var name:String,
    var res:Int,
    var isSelect:Boolean = false,
    var isVip:Boolean=false
)

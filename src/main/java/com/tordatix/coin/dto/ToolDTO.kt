package com.tordatix.coin.dto

/**
 * 工具类
 */
data class ToolDTO(
    var name:String,
    var res:Int,
    var classZ:Class<*>
)

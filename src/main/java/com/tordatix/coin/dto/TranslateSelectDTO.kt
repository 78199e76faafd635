package com.tordatix.coin.dto

/**
 * 目标选择的数据类型
 */
data class TranslateSelectDTO(var target: String,var name: String,var icon: String,var isSelect: Boolean)

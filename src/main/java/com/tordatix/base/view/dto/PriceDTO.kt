package com.tordatix.base.view.dto

/**
 * A membership price; oriPrice and realPrice are in fen.
 */
data class PriceDTO(
    var id: Int,
    var memberName: String,
    var oriPrice: Int,
    var realPrice: Int,
    var angleInfo: String,
    var isSelect: Boolean = false
)

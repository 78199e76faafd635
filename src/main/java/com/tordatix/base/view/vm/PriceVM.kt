package com.tordatix.base.view.vm

import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.viewmodel.SingleRecyclerViewModel

/**
 * The membership price list; one price is selected at a time. Subclasses give the item layout and
 * may take over the list update (onCustomDiffUpdate returning true).
 */
open class PriceVM : SingleRecyclerViewModel<PriceDTO>() {

    init {
        val prices = arrayListOf(
            PriceDTO(1, "月度会员", 2990, 1990, "限时"),
            PriceDTO(2, "年度会员", 19800, 9800, "推荐", isSelect = true),
            PriceDTO(3, "永久会员", 39800, 19800, " ")
        )
        if (!onCustomDiffUpdate(prices)) {
            diffUpdateData(prices)
        }
    }

    open fun setLayoutId(): Int = 0

    open fun setVariableId(): Int = 0

    final override fun layoutId(): Int = setLayoutId()

    final override fun variableId(): Int = setVariableId()

    open fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean = false

    /**
     * The id of the selected price, or -1 when none is.
     */
    fun selectedPrice(): Int = data.value?.firstOrNull { it.isSelect }?.id ?: -1

    override fun diffItemHolder(oldItem: PriceDTO, newItem: PriceDTO): Boolean = oldItem.id == newItem.id

    override fun itemClick(pos: Int, item: PriceDTO) {
        super.itemClick(pos, item)
        val prices = data.value ?: return
        diffUpdateData(prices.map { it.copy(isSelect = it.id == item.id) })
    }
}

package com.tordatix.viewmodel

import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.databinding.recyclerview.item.ItemTypeBinderBase

/**
 * A list with one item layout, its item bound to variableId().
 */
abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    override fun itemBinder(): ItemBinder<T> =
        ItemBinder(listOf(object : ItemTypeBinderBase<T>(variableId(), layoutId()) {}))
}

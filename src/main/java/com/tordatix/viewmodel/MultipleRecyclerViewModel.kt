package com.tordatix.viewmodel

import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.databinding.recyclerview.item.ItemTypeBinderBase

/**
 * A list with several item layouts: each row takes the first binder whose canBinder accepts it.
 */
abstract class MultipleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    abstract fun multipleItem(list: MutableList<ItemTypeBinderBase<T>>)

    override fun itemBinder(): ItemBinder<T> = ItemBinder(mutableListOf<ItemTypeBinderBase<T>>().also { multipleItem(it) })
}

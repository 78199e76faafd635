package com.tordatix.databinding.recyclerview.item

/**
 * The item layouts of a list; a row's view type is the index of the first binder that accepts it.
 */
class ItemBinder<T>(val binders: List<ItemTypeBinderBase<T>>) {

    fun viewType(position: Int, item: T): Int {
        val type = binders.indexOfFirst { it.canBinder(position, item) }
        check(type >= 0) { "no item layout for position $position" }
        return type
    }
}

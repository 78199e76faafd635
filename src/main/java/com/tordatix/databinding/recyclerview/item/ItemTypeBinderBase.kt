package com.tordatix.databinding.recyclerview.item

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One item layout: the item is set as variableId on its binding, then onBindViewHolder runs.
 */
abstract class ItemTypeBinderBase<T>(val variableId: Int, val layoutId: Int) {

    open fun canBinder(position: Int, data: T): Boolean = true

    open fun onBindViewHolder(viewDataBinding: ViewDataBinding, position: Int, data: T, viewHolder: RecyclerView.ViewHolder) {}
}

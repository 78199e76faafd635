package com.tordatix.viewmodel

import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * A list's view model: its data and the handlers that RecyclerViewBindAdapter.setItemDiffHandler
 * takes from the binding. Subclasses override the open functions; the properties hand them on.
 */
abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {

    val data: MutableLiveData<List<T>> = MutableLiveData()

    /**
     * Shortest time in ms between two item clicks that both count.
     */
    val intervalTime: Int = 500

    val itemClick: (Int, T) -> Unit = { pos, item -> itemClick(pos, item) }
    val itemLongClick: (Int, T) -> Unit = { pos, item -> itemLongClick(pos, item) }
    val diffItemHolder: (T, T) -> Boolean = { old, new -> diffItemHolder(old, new) }
    val diffContentHolder: (T, T) -> Boolean = { old, new -> diffContentHolder(old, new) }
    val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { binding, pos, item, holder -> itemBindViewHolder(binding, pos, item, holder) }

    /**
     * The payload for a changed item (old, new, position); none by default.
     */
    val itemChangePayload: ((T, T, Int) -> Any?)? = null

    /**
     * Binds a changed item from its payloads; by default the item is bound again in full.
     */
    val itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null

    abstract fun itemBinder(): ItemBinder<T>

    open fun itemClick(pos: Int, item: T) {}

    open fun itemLongClick(pos: Int, item: T) {}

    open fun diffItemHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun diffContentHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Replaces the list; the adapter shows the difference.
     */
    fun diffUpdateData(list: List<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = ArrayList(list)
        } else {
            data.postValue(ArrayList(list))
        }
    }
}

/*
 * Binds a RecyclerView to a LiveData list through one reusable BindAdapter. setItemDiffHandler
 * copies the item binder and all optional callbacks onto the adapter each time it is called, then
 * submits the list's current value. submit diffs that list against the shown one with DiffUtil and
 * dispatches the changes. Each item's view type picks an entry of itemBinder.binders, whose layout
 * is inflated with data binding and whose variableId receives the item. Clicks are throttled by
 * intervalTime and reported with the adapter position.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * Binding adapters for lists: the list's items, diffed and bound through their ItemBinder.
 */
object RecyclerViewBindAdapter {

    @JvmStatic
    fun setGridLayoutManager(recyclerView: RecyclerView, spanCount: Int) {
        // Replaces any layout manager. setItemDiffHandler installs a linear one only when none is
        // set, so a grid set here is kept.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    @JvmStatic
    fun <T> setItemDiffHandler(
        recyclerView: RecyclerView,
        data: MutableLiveData<List<T>>?,
        itemBinder: ItemBinder<T>?,
        diffItem: ((T, T) -> Boolean)?,
        diffContent: ((T, T) -> Boolean)?,
        itemClick: ((Int, T) -> Unit)?,
        itemLongClick: ((Int, T) -> Unit)?,
        intervalTime: Int,
        bindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)?,
        changePayload: ((T, T, Int) -> Any?)?,
        changeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)?
    ) {
        // Without an item binder nothing is set up, and the current adapter and list stay as they
        // are.
        if (itemBinder == null) {
            return
        }
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // An existing BindAdapter is reused, so the diff runs against the items it already shows;
        // any other adapter is replaced by a new one.
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? BindAdapter<T> ?: BindAdapter<T>().also { recyclerView.adapter = it }
        adapter.itemBinder = itemBinder
        adapter.diffItem = diffItem
        adapter.diffContent = diffContent
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.bindViewHolder = bindViewHolder
        adapter.changePayload = changePayload
        adapter.changeBindViewHolder = changeBindViewHolder
        // A null LiveData or a null value submits an empty list, which clears the shown items.
        adapter.submit(data?.value ?: emptyList())
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class BindAdapter<T> : RecyclerView.Adapter<BindingHolder>() {
        lateinit var itemBinder: ItemBinder<T>
        var diffItem: ((T, T) -> Boolean)? = null
        var diffContent: ((T, T) -> Boolean)? = null
        var itemClick: ((Int, T) -> Unit)? = null
        var itemLongClick: ((Int, T) -> Unit)? = null
        var intervalTime = 0
        var bindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
        var changePayload: ((T, T, Int) -> Any?)? = null
        var changeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null
        var items: List<T> = emptyList()
            private set
        /**
         * Starts far in the past so the first click passes any intervalTime. Using half of
         * Long.MIN_VALUE keeps now - lastClick from overflowing.
         */
        private var lastClick = Long.MIN_VALUE / 2

        fun submit(newItems: List<T>) {
            val old = items
            // Submitting the same list instance does nothing, so changes made inside that list do
            // not show until a new list is submitted.
            if (old === newItems) {
                return
            }
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = newItems.size
                // Without diffItem or diffContent both checks fall back to equals. A null
                // changePayload gives a null payload, and the changed row then gets a full bind.
                override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                    diffItem?.invoke(old[oldPos], newItems[newPos]) ?: (old[oldPos] == newItems[newPos])
                override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                    diffContent?.invoke(old[oldPos], newItems[newPos]) ?: (old[oldPos] == newItems[newPos])
                override fun getChangePayload(oldPos: Int, newPos: Int): Any? =
                    changePayload?.invoke(old[oldPos], newItems[newPos], newPos)
            })
            // items is replaced before dispatch, so binds triggered by the dispatched updates read
            // the new list.
            items = newItems
            result.dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = itemBinder.viewType(position, items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            // viewType is used as an index into binders, so itemBinder.viewType must return a
            // valid index.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), itemBinder.binders[viewType].layoutId, parent, false)
            val holder = BindingHolder(binding)
            binding.root.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                val now = SystemClock.uptimeMillis()
                // One throttle covers every row of the adapter. Example with intervalTime 500:
                // clicks at 1000, 1300 and 1600 ms call itemClick at 1000 and 1600 only. A row
                // without an adapter position reports NO_POSITION and is ignored.
                if (pos != RecyclerView.NO_POSITION && now - lastClick >= intervalTime) {
                    lastClick = now
                    itemClick?.invoke(pos, items[pos])
                }
            }
            binding.root.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemLongClick?.invoke(pos, items[pos])
                // The long click is consumed only when itemLongClick is set.
                itemLongClick != null
            }
            return holder
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            val item = items[position]
            val binder = itemBinder.binders[holder.itemViewType]
            holder.binding.setVariable(binder.variableId, item)
            // Bindings run at once, so the views already hold the item when
            // binder.onBindViewHolder and then bindViewHolder see them.
            holder.binding.executePendingBindings()
            binder.onBindViewHolder(holder.binding, position, item, holder)
            bindViewHolder?.invoke(holder.binding, position, item, holder)
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int, payloads: MutableList<Any>) {
            val change = changeBindViewHolder
            // Empty payloads, or no changeBindViewHolder, fall back to the full bind.
            if (payloads.isEmpty() || change == null) {
                onBindViewHolder(holder, position)
            } else {
                change(holder.binding, position, items[position], holder, payloads)
            }
        }
    }
}

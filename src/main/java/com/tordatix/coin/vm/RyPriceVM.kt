/*
 * Binds one price card in a RecyclerView, extending PriceVM with its own layout and binding
 * variable. For each item it fills in the struck-through original price and the current price, and
 * sets the colours of both price texts. It shows or hides the corner badge depending on whether
 * angleInfo has text, and gives the badge a solid background with two rounded corners. Diff
 * updates go straight to diffUpdateData.
 */
package com.tordatix.coin.vm

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.vm.PriceVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.utils.dp2px

class RyPriceVM : PriceVM() {
    override fun setLayoutId(): Int {
        return R.layout.item_price
    }

    override fun setVariableId(): Int {
        return 13
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: PriceDTO,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Bindings from any other layout are left untouched.
        if (dataBinding !is ItemPriceBinding) {
            return
        }


        // Prices are divided by 100 for display, so a value of 1999 shows as 19.99.
        dataBinding.oldPriceText.text = "原价 ${item.oriPrice / 100.0f}"
        // Strike-through is added to the paint's other flags, such as anti-aliasing.
        dataBinding.oldPriceText.paint.flags = dataBinding.oldPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        dataBinding.previewText.text = "${item.realPrice / 100.0f}"

        TextViewBindingAdapter.setColors(
            dataBinding.previewText,
            "#FC2345",
            "#FC2345",
            false
        )

        TextViewBindingAdapter.setColors(
            dataBinding.priceText,
            "#FC2345",
            "#FC2345",
            false
        )

        // True is passed when angleInfo is empty or holds only whitespace.
        ViewBindingAdapter.gone(
            dataBinding.angleText, TextUtils.isEmpty(
                item.angleInfo.trim().toString()
            )
        )

        // Both gradient stops use the same colour, so the fill is solid.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#FD736B"),
                Color.parseColor("#FD736B")
            ))

        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-right and bottom-left corners are rounded, by 16dp each.
        drawable.cornerRadii = floatArrayOf(
            0f, 0f, dp2px(16f),
            dp2px(16f), 0f, 0f, dp2px(16f),
            dp2px(16f)
        )
        dataBinding.angleText.background = drawable
    }

    override fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        diffUpdateData(prices)
        return true
    }
}

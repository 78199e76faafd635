/*
 * Drives a two-type translation list where each TranslateInfoDb row is bound by LeftTranslate when
 * isLeft is true and by RightTranslate otherwise, since their canBinder checks are exact
 * complements. Tapping a left row logs it and, for target languages "zh" or "en", synthesizes
 * speech of its dest text through hwAudioCreate using the speaker name, volume and speed held in
 * ShareVM; any other language shows a toast. List diffing compares only the target field.
 */
package com.tordatix.coin.vm

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.db.TranslateInfoDb
import com.tordatix.databinding.recyclerview.item.ItemTypeBinderBase
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.huawei.audio.OnHwAudioEditListener
import com.tordatix.huawei.audio.ktx.hwAudioCreate
import com.tordatix.log.KLog
import com.tordatix.utils.toast
import com.tordatix.viewmodel.MultipleRecyclerViewModel

class RyTranslateVM : MultipleRecyclerViewModel<TranslateInfoDb>() {

    override fun multipleItem(list: MutableList<ItemTypeBinderBase<TranslateInfoDb>>) {
        list.add(LeftTranslate())
        list.add(RightTranslate())
    }

    override fun diffItemHolder(
        oldItem: TranslateInfoDb,
        newItem: TranslateInfoDb
    ): Boolean {
        // Rows are matched by target alone, so two rows with equal target are treated as the same
        // item.
        return oldItem.target == newItem.target
    }

    override fun diffContentHolder(
        oldItem: TranslateInfoDb,
        newItem: TranslateInfoDb
    ): Boolean {
        // Content is also judged by target only, so a row whose dest or isLeft changes while
        // target stays equal counts as unchanged.
        return oldItem.target == newItem.target
    }

    // 14: data binding variable id of the item layout
    class LeftTranslate : ItemTypeBinderBase<TranslateInfoDb>(
        14,
        R.layout.item_translate_left
    ) {

        /**
         * 按当前播音设置合成语音
         */
        private fun extracted(data: String) {
            // The fallbacks match ShareVM's own defaults and apply only while a LiveData holds no
            // value; volume and speed are passed as read, e.g. 50 and 50.
            BasicUtil.hwAudioCreate(
                data,
                ShareVM.translateSpeakerName.value ?: "温柔男声",
                ShareVM.translateVoiceSize.value ?: 50,
                ShareVM.translateSpeakerSize.value ?: 50,
                true,
                object : OnHwAudioEditListener {
                    override fun onHwAudioFailed(throwable: Throwable) {
                    }

                    override fun onHwAudioFinish(path: String) {
                    }

                    override fun onHwAudioStart() {
                    }
                }
            )
        }

        override fun canBinder(position: Int, data: TranslateInfoDb): Boolean {
            return data.isLeft
        }

        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: TranslateInfoDb,
            viewHolder: RecyclerView.ViewHolder
        ) {
            ViewBindingAdapter.setOnClickAnim(viewHolder.itemView) {
                KLog.i("点击 播放:${data}")
                // Only "zh" and "en" targets are spoken, and the check runs at click time against
                // the row captured when the item was bound.
                if (data.to == "zh" || data.to == "en") {
                    extracted(data.dest)
                } else {
                    toast("暂不支持此语种播报")
                }
            }
        }
    }

    // 18: data binding variable id of the item layout
    class RightTranslate : ItemTypeBinderBase<TranslateInfoDb>(
        18,
        R.layout.item_translate_right
    ) {

        override fun canBinder(position: Int, data: TranslateInfoDb): Boolean {
            return !data.isLeft
        }

        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: TranslateInfoDb,
            viewHolder: RecyclerView.ViewHolder
        ) {

        }

    }
}

/*
 * Shows a fixed list of twelve voice options and keeps one of them selected, mirroring
 * ShareVM.translateSpeakerName. On creation it builds the list, marks the entry whose name equals
 * the shared value, and pushes the data. A click rebuilds the list with only the clicked position
 * selected, vibrates, and stores the clicked name in ShareVM.
 */
package com.tordatix.coin.vm

import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.dto.SpeakerDTO
import com.tordatix.huawei.audio.ktx.hwGetSpeaker
import com.tordatix.log.KLog
import com.tordatix.utils.VibratorUtil
import com.tordatix.viewmodel.SingleRecyclerViewModel

open class RySpeakerVM : SingleRecyclerViewModel<SpeakerDTO>() {
    init {
        update()
    }

    private fun update() {
        val list = arrayListOf<SpeakerDTO>()
        // The speakers returned here are only logged; the list that is shown comes from the
        // entries below.
        hwGetSpeaker(BasicUtil).forEach {
            KLog.i(it)
        }

        // The first two entries are flagged VIP; the rest are not.
        list.add(SpeakerDTO("温柔男声", R.mipmap.ic_voice_1, isVip = true))
        list.add(SpeakerDTO("悬疑女声", R.mipmap.ic_voice_3, isVip = true))
        list.add(SpeakerDTO("阳光男声", R.mipmap.ic_voice_7, isVip = false))
        list.add(SpeakerDTO("磁性男声", R.mipmap.ic_voice_2, isVip = false))
        list.add(SpeakerDTO("悬疑男声", R.mipmap.ic_voice_4, isVip = false))
        list.add(SpeakerDTO("知心女声", R.mipmap.ic_voice_5, isVip = false))
        list.add(SpeakerDTO("清澈女声", R.mipmap.ic_voice_9, isVip = false))
        list.add(SpeakerDTO("亲切女声", R.mipmap.ic_voice_6, isVip = false))
        list.add(SpeakerDTO("治愈童声", R.mipmap.ic_voice_8, isVip = false))
        list.add(SpeakerDTO("萝莉女童", R.mipmap.ic_voice_10, isVip = false))
        list.add(SpeakerDTO("乖萌女童", R.mipmap.ic_voice_11, isVip = false))
        list.add(SpeakerDTO("可爱男童", R.mipmap.ic_voice_12, isVip = false))

        // If the shared name matches no entry, nothing starts selected.
        list.forEach {
            if (it.name == ShareVM.translateSpeakerName.value) {
                it.isSelect = true
            }
        }
        diffUpdateData(list)
    }


    override fun layoutId(): Int {
        return R.layout.item_speaker
    }

    override fun variableId(): Int {
        return 26
    }

    /**
     * Content counts as changed when the selection or VIP flag differs, so a change of selection
     * redraws both the old and the new row.
     */
    override fun diffContentHolder(oldItem: SpeakerDTO, newItem: SpeakerDTO): Boolean {
        return oldItem.name == newItem.name && oldItem.isSelect == newItem.isSelect && oldItem.isVip == newItem.isVip
    }

    override fun diffItemHolder(oldItem: SpeakerDTO, newItem: SpeakerDTO): Boolean {
        return oldItem.name == newItem.name
    }

    override fun itemClick(pos: Int, item: SpeakerDTO) {
        super.itemClick(pos, item)
        // With no data yet, the click does nothing further.
        val oldList = data.value ?: return
        val newList = arrayListOf<SpeakerDTO>()
        for ((index, i) in oldList.withIndex()) {
            // Copies leave the old list's objects unchanged, so the diff compares the previous
            // isSelect with the new one.
            val dto = i.copy()
            dto.isSelect = pos == index
            newList.add(dto)
        }
        diffUpdateData(newList)
        VibratorUtil.vibrate()

        ShareVM.translateSpeakerName.value = item.name
    }

}

/*
 * Supplies the four fixed tool entries for a tool grid, each pairing a label and an icon with an
 * Activity class. Tapping an entry launches its Activity.
 */
package com.tordatix.coin.vm

import com.tordatix.coin.R
import com.tordatix.coin.dto.ToolDTO
import com.tordatix.coin.ui.act.AftAnalyseActivity
import com.tordatix.coin.ui.act.RealTimeTranscriptionActivity
import com.tordatix.coin.ui.act.SIActivity
import com.tordatix.coin.ui.act.TranslateTextAct
import com.tordatix.utils.startAct
import com.tordatix.viewmodel.SingleRecyclerViewModel

/**
 * 实时录音转写，同声传译，文字翻译，音频文件转写
 */
class RyToolFirstVM : SingleRecyclerViewModel<ToolDTO>() {
    init {
        // The order of this list is the display order.
        val list = mutableListOf(
            ToolDTO(
                "实时录音转写",
                R.mipmap.mine_tools_rt_recording,
                RealTimeTranscriptionActivity::class.java
            ),

            ToolDTO(
                "同声传译",
                R.mipmap.mine_tools_simultaneous,
                SIActivity::class.java
            ),

            ToolDTO(
                "文字翻译",
                R.mipmap.mine_tools_text_translate,
                TranslateTextAct::class.java
            ),


            ToolDTO(
                "音频文件转写",
                R.mipmap.mine_tools_audio_to_text,
                AftAnalyseActivity::class.java
            )
        )
        diffUpdateData(list)
    }

    override fun layoutId(): Int {
        return R.layout.item_tool
    }

    override fun variableId(): Int {
        return 29
    }

    /**
     * The name serves as both identity and content, so two entries with the same name would be
     * treated as one item.
     */
    override fun diffContentHolder(oldItem: ToolDTO, newItem: ToolDTO): Boolean {
        return oldItem.name == newItem.name
    }

    override fun diffItemHolder(oldItem: ToolDTO, newItem: ToolDTO): Boolean {
        return oldItem.name == newItem.name
    }

    override fun itemClick(pos: Int, item: ToolDTO) {
        super.itemClick(pos, item)
        // Opens the Activity stored in the tapped entry; no extras are passed.
        startAct(item.classZ)
    }
}

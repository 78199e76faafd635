/*
 * Lists saved real-time transcription records from the LitePal database and opens a detail screen
 * for the one tapped. The query runs once, when the view model is created, so records saved later
 * do not show until a new instance is built. Each row shows the record's creation time and the
 * size of the file at its path, which is read from disk on every bind.
 */
package com.tordatix.coin.vm

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemRealTranslateHisBinding
import com.tordatix.coin.db.RealTimeDb
import com.tordatix.coin.ui.act.HisDetailActivity
import com.tordatix.log.KLog
import com.tordatix.utils.startAct
import com.tordatix.utils.time.time2Format
import com.tordatix.viewmodel.SingleRecyclerViewModel
import java.io.File
import java.text.DecimalFormat
import org.litepal.LitePal

class RyRealTranslateHisVM : SingleRecyclerViewModel<RealTimeDb>() {
    init {
        // The newest 100 records, newest first.
        val list = LitePal.order("id desc").limit(100).find(RealTimeDb::class.java)
        diffUpdateData(list)
    }


    /**
     * Switches to MB once the size reaches 1024 KB and otherwise uses KB, with at most two
     * decimals: 1572864 bytes gives "1.5 MB", and 512000 bytes gives "500 KB".
     */
    fun getFileSize(filePath: String): String {
        val file = File(filePath)

        // A missing file yields this text in place of a size, rather than an error.
        if (!file.exists()) {
            return "File does not exist."
        }

        val sizeInBytes: Long = file.length()

        val sizeInKB = sizeInBytes / 1024.0
        val sizeInMB = sizeInKB / 1024.0

        val df = DecimalFormat("#.##")
        return if (sizeInMB >= 1.0) {
            "${df.format(sizeInMB)} MB"
        } else {
            "${df.format(sizeInKB)} KB"
        }

    }


    override fun layoutId(): Int {
        return R.layout.item_real_translate_his
    }

    override fun variableId(): Int {
        return 16
    }

    override fun diffContentHolder(oldItem: RealTimeDb, newItem: RealTimeDb): Boolean {
        return oldItem.createTime == newItem.createTime
    }

    /**
     * Rows count as the same item when their names match, and as unchanged when their creation
     * times match.
     */
    override fun diffItemHolder(oldItem: RealTimeDb, newItem: RealTimeDb): Boolean {
        return newItem.name == oldItem.name
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: RealTimeDb,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // The base class binds the item first; this method only adds the info text.
        super.itemBindViewHolder(dataBinding, pos, item, viewHolder)

        if (dataBinding !is ItemRealTranslateHisBinding) {
            return
        }
        dataBinding.infoText.text =
            "${time2Format(item.createTime)} 大小:${getFileSize(item.path)}"
    }

    override fun itemClick(pos: Int, item: RealTimeDb) {
        super.itemClick(pos, item)
        KLog.i("点击 Item:${item}")
        // The detail screen receives the file path and the info text as the PATH and INFO extras.
        startAct(HisDetailActivity::class.java) {
            putExtra("PATH", item.path)
            putExtra("INFO", item.info)
        }
    }

}

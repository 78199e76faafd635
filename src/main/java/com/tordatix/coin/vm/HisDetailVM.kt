/*
 * Formats durations as zero-padded hours:minutes:seconds text and holds two observable values, a
 * time string starting empty and a playing flag starting false.
 */
package com.tordatix.coin.vm

import androidx.lifecycle.MutableLiveData

import com.tordatix.base.BaseViewModel

import java.util.concurrent.TimeUnit

class HisDetailVM : BaseViewModel() {


    /**
     * Takes milliseconds, and null or negative input gives "00:00:00"; for example, 3,723,000 ms
     * gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds, so "01:02:03".
     */
    fun formatDuration(duration: Long?): String {
        if (duration == null || duration < 0) {
            return "00:00:00"
        }
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }


    var time: MutableLiveData<String> = MutableLiveData("")
    var playIng: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Takes whole seconds, and hours are not capped, so 360000 gives "100:00:00".
     */
    fun formatTime(seconds: Long): String {
        // 计算小时、分钟和秒
        val hours = seconds / 3600 // 获取小时数
        val minutes = (seconds % 3600) / 60 // 获取分钟数
        val remainingSeconds = seconds % 60 // 获取剩余的秒数

        // 格式化为 "00:00:00" 的形式
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }
}

package com.tordatix.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtil {

    /**
     * A short tick, as feedback for a pick.
     */
    fun vibrate() {
        val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

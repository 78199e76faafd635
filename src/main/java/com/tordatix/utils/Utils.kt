package com.tordatix.utils

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.Toast

/**
 * The application, kept by the app's Application class so that view models can start screens
 * and show toasts without a Context of their own.
 */
lateinit var appContext: Application

private val mainHandler = Handler(Looper.getMainLooper())

fun startAct(clazz: Class<*>, block: Intent.() -> Unit = {}) {
    val intent = Intent(appContext, clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.block()
    appContext.startActivity(intent)
}

/**
 * Shows a short toast; callable from any thread.
 */
fun toast(text: String) {
    runUIThread(0) { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
}

fun dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.resources.displayMetrics)

fun dp2px(dp: Int): Int = dp2px(dp.toFloat()).toInt()

/**
 * Runs action on the main thread after delay ms; at once when already there and delay is 0.
 */
fun runUIThread(delay: Long, action: () -> Unit) {
    if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        mainHandler.postDelayed(action, delay)
    }
}

fun startWebAct(url: String) {
    appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun writeClipBoardInfo(text: String) {
    val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

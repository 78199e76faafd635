/*
 * A title bar built in code and at least 48dp tall. A back label sits at the start edge at full
 * height, and the title is centred in the frame.
 */
package com.tordatix.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A screen's title bar: a back button at the start and the title in the middle.
 */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = TextView(context).apply {
        text = "返回"
        textSize = 15f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        // The padding is raw px and widens the tappable area on both sides.
        setPadding(36, 0, 36, 0)
    }

    val titleView = TextView(context).apply {
        textSize = 17f
        setTextColor(Color.BLACK)
    }

    init {
        // 48dp turned into px by screen density, e.g. 144 px at density 3.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

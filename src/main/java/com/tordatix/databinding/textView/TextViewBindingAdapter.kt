package com.tordatix.databinding.textView

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextViewBindingAdapter {

    /**
     * A colour gradient across the text, from startColor to endColor: top to bottom when vertical,
     * else left to right.
     */
    @JvmStatic
    fun setColors(textView: TextView, startColor: String, endColor: String, vertical: Boolean) {
        textView.setTextColor(Color.parseColor(startColor))
        val size = textView.textSize
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f, 0f, if (vertical) 0f else width, if (vertical) size else 0f,
            Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }

    /**
     * Appends text in color.
     */
    fun TextView.append(text: String, color: Int) {
        val span = SpannableString(text)
        span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(span)
    }
}

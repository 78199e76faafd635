package com.tordatix.databinding.view

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Binding adapters for any view; the extension forms serve Kotlin callers.
 */
object ViewBindingAdapter {

    /**
     * GONE when isGone, else VISIBLE.
     */
    @JvmStatic
    fun gone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    @JvmName("goneExt")
    fun View.gone(isGone: Boolean) = gone(this, isGone)

    /**
     * VISIBLE when isVisible, else GONE.
     */
    fun View.visible(isVisible: Boolean) = gone(this, !isVisible)

    /**
     * Clips the view to rounded corners of radius px.
     */
    @JvmStatic
    fun radius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * A fill of color (none when null) with rounded corners and a stroke of strokeWidth px in
     * strokeColor (a colour string, or a colour int: 0 draws none).
     */
    @JvmStatic
    fun stroke(view: View, color: String?, radius: Float, strokeWidth: Int, strokeColor: Any?) {
        val drawable = GradientDrawable()
        drawable.setColor(if (color == null) Color.TRANSPARENT else Color.parseColor(color))
        drawable.cornerRadius = radius
        val stroke = when (strokeColor) {
            is String -> Color.parseColor(strokeColor)
            is Int -> strokeColor
            else -> Color.TRANSPARENT
        }
        drawable.setStroke(strokeWidth, stroke)
        view.background = drawable
    }

    /**
     * A fill of color with each corner's own radius: top-left, top-right, bottom-right, bottom-left.
     */
    @JvmStatic
    fun radiusAll(view: View, color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(color))
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        view.background = drawable
    }

    /**
     * Clicks run the listener at once and give a short press animation.
     */
    @JvmStatic
    fun setOnClickAnim(view: View, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener {
            it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
                it.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            listener.onClick(it)
        }
    }

    @JvmName("setOnClickAnimExt")
    fun View.setOnClickAnim(listener: View.OnClickListener) = setOnClickAnim(this, listener)

    /**
     * Shows the view, growing to height px while it fades in.
     */
    fun View.visibleAlphaWithHeightAnimation(height: Int) {
        layoutParams = layoutParams.also { it.height = height }
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    }

    /**
     * Fades the view out, then hides it.
     */
    fun View.goneAlphaWithHeightAnimation() {
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }
}

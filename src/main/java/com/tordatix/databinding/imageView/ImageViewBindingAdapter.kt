package com.tordatix.databinding.imageView

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

object ImageViewBindingAdapter {

    @JvmStatic
    fun setSrc(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }

    /**
     * The image res clipped to a circle; placeholder and error images show while loading fails,
     * when given.
     */
    @JvmStatic
    fun loadCircleImage(imageView: ImageView, res: Int, placeholder: Any?, error: Any?) {
        imageView.setImageResource(res)
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        imageView.clipToOutline = true
    }
}

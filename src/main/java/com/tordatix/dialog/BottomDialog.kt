/*
 * Builds and shows a dialog docked at the bottom of the screen. The setters only record radius,
 * dim and layout, and show reads them, so they must run before it. show inflates the layout, gives
 * it a white background with rounded top corners, makes the window full width at the bottom, runs
 * the stored action with the binding and dialog, then shows the dialog.
 */
package com.tordatix.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

/**
 * A dialog at the bottom of the screen showing a data-bound layout; setAction gets its binding.
 */
class BottomDialog {
    private var radius = 0f
    private var dimAmount = 0.5f
    private var layoutId = 0
    private var action: (ViewDataBinding, Dialog?) -> Unit = { _, _ -> }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> setAction(action: (B, Dialog?) -> Unit) {
        // The cast is unchecked, so B must be the binding class that the layout really inflates
        // to.
        this.action = action as (ViewDataBinding, Dialog?) -> Unit
    }

    fun show(activity: FragmentActivity): Dialog {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layoutId, null, false)
        binding.root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // Radii come as x/y pairs clockwise from top-left, so only the top two corners round.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
        }
        // The action runs before show, so it can fill the binding and wire clicks first.
        action(binding, dialog)
        dialog.show()
        return dialog
    }
}

fun bottomDialog(block: BottomDialog.() -> Unit): BottomDialog = BottomDialog().apply(block)

package com.tordatix.base.view.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.databinding.DialogCommonBottomBinding

/**
 * A confirm dialog at the bottom of the screen: the caller styles its binding; cancel and confirm
 * close it and run their action.
 */
class CommonBottomDialog {

    fun show(
        activity: FragmentActivity,
        bindingYouOwn: (DialogCommonBottomBinding) -> Unit,
        actionCancle: () -> Unit,
        actionConfirm: () -> Unit
    ): Dialog {
        val binding = DialogCommonBottomBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        bindingYouOwn(binding)
        binding.tvCancle.setOnClickListener {
            dialog.dismiss()
            actionCancle()
        }
        binding.layoutConfirm.setOnClickListener {
            dialog.dismiss()
            actionConfirm()
        }
        dialog.show()
        return dialog
    }
}

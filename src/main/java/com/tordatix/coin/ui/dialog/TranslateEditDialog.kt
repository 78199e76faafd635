/*
 * Shows a bottom sheet with a text field, a cancel control and a confirm control. Cancel only
 * dismisses. Confirm dismisses first and then passes the typed text, possibly empty, to the
 * caller's callback.
 */
package com.tordatix.coin.ui.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogTranslateEditBinding
import com.tordatix.databinding.view.setOnClickAnim
import com.tordatix.dialog.bottomDialog

class TranslateEditDialog {
    fun show(act: FragmentActivity, action:(s:String)->Unit) {
        bottomDialog {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_translate_edit)
            setAction { b: DialogTranslateEditBinding, dialog:Dialog? ->
                b.flCancel.setOnClickAnim {
                    dialog?.dismiss()
                }
                b.flDel.setOnClickAnim {
                    dialog?.dismiss()
                    action(b.editText.text.toString())
                }
            }
        }.show(act)

    }
}

/*
 * Forwards a permission request from a FragmentActivity, together with the callback to run next,
 * to RealTranslateVM.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.BaseViewModel

class TranslateVM : BaseViewModel() {

    fun requestPermission(context: FragmentActivity, actionNext: () -> Unit) {
        RealTranslateVM.requestPermission(context, actionNext)
    }
}

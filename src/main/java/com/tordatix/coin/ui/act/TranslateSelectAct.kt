/*
 * Hosts the language picker: it reads the IS_LEFT extra, binds a RyLanguageSelectVM built from it
 * to the layout, and closes when that view model's back action or the action bar's back control
 * fires.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActLanguageSelectBinding
import com.tordatix.coin.vm.RyLanguageSelectVM
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.viewmodel.DefaultVM

/**
 * 翻译语言选择界面
 */
class TranslateSelectAct : BaseMVVMActivity<ActLanguageSelectBinding, DefaultVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_language_select
    }

    override fun doDataBind() {
        // A missing IS_LEFT extra is read as false, the same value TranslateTextAct passes for the
        // target-language side.
        val ryLanguageSelectVM = RyLanguageSelectVM(intent.getBooleanExtra(IS_LEFT, false))
        ryLanguageSelectVM.actionBack = { finish() }
        binding.setViewModel(ryLanguageSelectVM)
    }

    override fun onCreate() {
        ActionBarAdapter.setBack(binding.actionBar) {
            finish()
        }
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }


    companion object {
        const val IS_LEFT = "left"
    }
}

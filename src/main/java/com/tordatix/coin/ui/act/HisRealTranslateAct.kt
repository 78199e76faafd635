/*
 * Shows the translation history screen: the layout is bound to a freshly created
 * RyRealTranslateHisVM, while the base class receives a separate DefaultVM, and the action bar
 * back button finishes.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActHisRealTranslateBinding
import com.tordatix.coin.vm.RyRealTranslateHisVM
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.viewmodel.DefaultVM

/**
 * 翻译历史
 */
class HisRealTranslateAct : BaseMVVMActivity<ActHisRealTranslateBinding, DefaultVM>() {
    override fun getContentViewId(): Int {
        return R.layout.act_his_real_translate
    }

    override fun onCreate() {
        // This bound instance is separate from the one createViewModel returns.
        binding.setViewModel(RyRealTranslateHisVM())
    }

    override fun doDataBind() {
        ActionBarAdapter.setBack(binding.actionBar) {
            finish()
        }
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }



}

package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActivitySiBinding
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.viewmodel.DefaultVM

/**
 * 同声传译
 */
class SIActivity : BaseMVVMActivity<ActivitySiBinding, DefaultVM>() {

    override fun getContentViewId(): Int = R.layout.activity_si

    override fun doDataBind() {
    }

    override fun onCreate() {
        ActionBarAdapter.setTitle(binding.actionBar, "同声传译")
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
    }

    override fun createViewModel(): DefaultVM = DefaultVM()
}

/*
 * Hosts the home layout on the shared MVVM fragment base with a default view model, binding no
 * data and wiring no views once the view exists.
 */
package com.tordatix.coin.ui.fragment

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgHomeBinding
import com.tordatix.viewmodel.DefaultVM

class HomeFg : BaseMVVMFragment<FgHomeBinding, DefaultVM>() {
    override fun getContentViewId(): Int {
        return R.layout.fg_home
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    override fun doDataBind() {

    }

    override fun onViewCreated() {
    }

}

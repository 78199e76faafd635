/*
 * Shows the user profile layout, binding the shared CommonUserVM object and its own MeVM. Once the
 * view exists, it gives the view model a lambda that returns the hosting activity on demand.
 */
package com.tordatix.coin.ui.fragment

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgMineBinding
import com.tordatix.coin.vm.MeVM

class MineFg : BaseMVVMFragment<FgMineBinding, MeVM>() {
    override fun doDataBind() {
        binding.commonUserVM = CommonUserVM
        binding.meVM = viewModel
    }

     override fun getContentViewId(): Int {
        return R.layout.fg_mine
    }

    override fun onViewCreated() {
        viewModel.actionAct = { requireActivity() }
    }

    override fun createViewModel(): MeVM {
        return MeVM()
    }
}

/*
 * Shows the tool list by binding the layout's vm to a new RyToolFirstVM, separate from the
 * fragment's own DefaultVM, and adds a GridSpacingItemDecoration to the recycler view once the
 * view exists.
 */
package com.tordatix.coin.ui.fragment

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgToolBinding
import com.tordatix.coin.vm.RyToolFirstVM
import com.tordatix.databinding.recyclerview.decoration.GridSpacingItemDecoration
import com.tordatix.viewmodel.DefaultVM

class ToolFg : BaseMVVMFragment<FgToolBinding, DefaultVM>() {

    override fun doDataBind() {
        binding.vm = RyToolFirstVM()
    }
    override fun getContentViewId() = R.layout.fg_tool

    override fun onViewCreated() {
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4,20))
    }

    override fun createViewModel() = DefaultVM()

}

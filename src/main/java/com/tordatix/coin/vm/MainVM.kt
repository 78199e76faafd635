/*
 * Builds a two-tab setup from parallel arrays of labels and of unselected and selected icons, plus
 * fragments created once in init, so index 0 pairs TranslateFg and index 1 pairs MineFg.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.Fragment

import com.tordatix.base.BaseViewModel
import com.tordatix.coin.R
import com.tordatix.coin.ui.fragment.MineFg
import com.tordatix.coin.ui.fragment.TranslateFg

class MainVM : BaseViewModel() {


    val tabText = arrayOf("翻译", "我的")
    val normalIcon = intArrayOf(R.mipmap.home_tab_icon_home_normal, R.mipmap.home_tab_icon_mine_normal)
    val selectIcon = intArrayOf(R.mipmap.home_tab_icon_home_select, R.mipmap.home_tab_icon_mine_select)

    val fragments = mutableListOf<Fragment>()

    init {

        fragments.add(TranslateFg())
        fragments.add(MineFg())
    }

}

/*
 * Hosts the app's main tabs: on create it builds the bottom navigation bar from MainVM's titles,
 * fragments and icons and requests an interstitial ad. Each time the screen resumes it may
 * redirect the user to PhoneAct.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import android.view.View
import com.next.easynavigation.view.EasyNavigationBar
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseChinaMainAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.vm.MainVM
import com.tordatix.ktx.adInterstitial
import com.tordatix.ktx.spGetBoolean
import com.tordatix.utils.startAct

class MainAct : BaseChinaMainAct<ActMainBinding, MainVM>(), EasyNavigationBar.OnTabClickListener {
    override fun getContentViewId(): Int {
        return R.layout.act_main
    }

    override fun onCreate() {
        addFragment()
        // The string is the ad placement key passed to adInterstitial.
        BasicUtil.adInterstitial(this, "ad_insert_main")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so PhoneAct opens each time the user comes back here while logged
        // in and audited, until IS_PHONE is stored as true; an unset or false value both redirect.
        if (BasicUtil.isLogin() && true != spGetBoolean("IS_PHONE") && BasicUtil.isAudit()) startAct(PhoneAct::class.java)
    }

    private fun addFragment() {
        // Tabs use the activity's supportFragmentManager, and this activity is registered as the
        // tab click listener.
        binding.navigationBar
            .titleItems(viewModel.tabText)
            .fragmentList(viewModel.fragments)
            .fragmentManager(supportFragmentManager)
            .selectIconItems(viewModel.selectIcon)
            .normalIconItems(viewModel.normalIcon)
            .smoothScroll(false)
            .msgPointLeft(-10)
            .msgPointTop(-10)
            .msgPointTextSize(9)
            .iconSize(18f)
            .setOnTabClickListener(this)
            .navigationBackground(Color.WHITE)
            .setMsgPointColor(Color.parseColor("#FF8787"))
            .lineHeight(0)
            .selectTextColor(Color.parseColor("#4B8DF7"))
            .normalTextColor(Color.parseColor("#A9A9A9"))
            .build()


    }

    /**
     * Both tab callbacks only return false and take no action of their own.
     */
    override fun onTabSelectEvent(view: View?, position: Int): Boolean {
        return false
    }

    override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
        return false
    }


    override fun doDataBind() {
        binding.setViewModel(viewModel)
    }

    override fun createViewModel(): MainVM {
        return MainVM()
    }
}

/*
 * Splash screen that supplies the base class with its layout, splash-ad container and post-splash
 * route.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.coin.R
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.utils.startAct

class SplashAct: BaseChinaSplashAct() {
    override fun getLayoutId(): Int = R.layout.act_splash

    @SuppressLint("WrongViewCast")
    override fun getAdSplash(): ViewGroup = findViewById(R.id.fl)

    override fun goToMain() {
        startAct(MainAct::class.java)
        // MainAct is started first, so for a logged-out user the login screen opens above it and
        // the splash is finished.
        if (BasicUtil.isLogin()) return
        BasicUtil.startLogInAct(false, "#ffffff", "#ffffff", isSplash = true)
        finish()
    }
}

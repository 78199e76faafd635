/*
 * Splash screen base: after setting the layout, it hands the ad container to adSplash, and that
 * call's callback is what moves on to the main screen.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.adSplash

/**
 * Shows getLayoutId(), plays the splash ad in getAdSplash(), then goToMain() and ends.
 */
abstract class BaseChinaSplashAct : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getAdSplash(): ViewGroup

    abstract fun goToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // finish runs after goToMain, so going back from the main screen does not return to the
        // splash.
        BasicUtil.adSplash(this, getAdSplash()) {
            goToMain()
            finish()
        }
    }
}

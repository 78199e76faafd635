/*
 * Stores the application as appContext, then initialises LitePal, when the process starts.
 */
package com.tordatix.coin

import android.app.Application
import com.tordatix.utils.appContext
import org.litepal.LitePal

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        LitePal.initialize(this)
    }
}

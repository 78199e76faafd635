/*
 * Logs any value's string form at info level under tag KLog.
 */
package com.tordatix.log

import android.util.Log

object KLog {

    fun i(message: Any?) {
        Log.i("KLog", message.toString())
    }
}

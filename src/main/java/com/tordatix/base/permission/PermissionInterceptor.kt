package com.tordatix.base.permission

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.IPermissionInterceptor
import com.tordatix.utils.toast

/**
 * Tells the user why the permissions are needed, then lets the request go on.
 */
class PermissionInterceptor(private val reason: String) : IPermissionInterceptor {

    override fun launchPermissionRequest(activity: FragmentActivity, permissions: List<String>, request: Runnable) {
        toast(reason)
        request.run()
    }
}

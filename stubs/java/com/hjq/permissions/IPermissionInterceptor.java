// Stand-in for XXPermissions' interceptor type (the library is not served here).
package com.hjq.permissions;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface IPermissionInterceptor {

    /**
     * Called before Android is asked for permissions that are not granted yet; run request to ask.
     */
    default void launchPermissionRequest(FragmentActivity activity, List<String> permissions, Runnable request) {
        request.run();
    }
}

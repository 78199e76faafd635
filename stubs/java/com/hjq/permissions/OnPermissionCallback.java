// Stand-in for XXPermissions' callback (the library is not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * all: every permission asked for was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never: the user asked not to be asked again for these.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

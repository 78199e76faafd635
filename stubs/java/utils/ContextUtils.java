// Stand-in for the media selector's context check (the selector library is not served here).
package utils;

import android.app.Activity;
import android.content.Context;

public final class ContextUtils {

    /**
     * False for an Activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}

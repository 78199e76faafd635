package app.zenvivex.model;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

/**
 * Passed to each widget by bindWidgetRecursive, whatever its value, including null.
 */
public interface WidgetEventListener {
    void onWidgetEvent(OooO0OO widget);
}

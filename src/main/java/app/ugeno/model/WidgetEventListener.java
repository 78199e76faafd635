/*
 * Callback that bindWidgetRecursive attaches to every widget in the tree.
 */
package app.ugeno.model;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

public interface WidgetEventListener {
    void onWidgetEvent(UGenWidget widget);
}

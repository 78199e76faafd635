/*
 * Callback receiving a touch event together with the widget it concerns.
 */
package app.ugeno.model;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

public interface TouchListener {
    void onTouch(UGenWidget view, MotionEvent event);
}

package app.zenvivex.model;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

/**
 * Handed to every widget by bindWidgetRecursive, along with the delegate.
 */
public interface TouchListener {
    void onTouch(OooO0OO view, MotionEvent event);
}

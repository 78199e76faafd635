/*
 * Passes every touch event that reaches this layout to the widget's touch listener before normal
 * dispatch. It also installs a long-click listener that fires the widget's "onLongPress" event
 * when the event map has that key.
 */
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import org.json.JSONArray;

import java.util.Map;

/**
 * A frame layout widget's view: reports touches to its widget's touch listener.
 */
public class UGFrameLayout extends FrameLayout {
    private UGenWidget widget;
    private Map<String, JSONArray> eventMap;

    public UGFrameLayout(Context context) {
        super(context);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
    }

    /**
     * The widget's events; a long press runs "onLongPress".
     */
    public void setEventMap(Map<String, JSONArray> eventMap) {
        this.eventMap = eventMap;
        // The listener is installed only when the key is present. A later map without the key
        // leaves any earlier listener in place. The widget field is read when the press happens,
        // not when the listener is set.
        if (eventMap != null && eventMap.containsKey("onLongPress")) {
            setOnLongClickListener(v -> {
                widget.fire("onLongPress");
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (widget != null && widget.touchListener != null) {
            // Runs for DOWN, MOVE and UP alike, including events later handed to children; the
            // listener's return value is ignored, so it cannot stop dispatch.
            widget.touchListener.onTouch(widget, event);
        }
        return super.dispatchTouchEvent(event);
    }
}

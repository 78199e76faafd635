package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

import org.json.JSONArray;

import java.util.Map;

/**
 * A frame layout widget's view: reports touches to its widget's touch listener.
 */
public class UGFrameLayout extends FrameLayout {
    private OooO0OO widget;
    private Map<String, JSONArray> eventMap;

    public UGFrameLayout(Context context) {
        super(context);
    }

    public void OooO00o(OooO0OO widget) {
        this.widget = widget;
    }

    /**
     * The widget's events; a long press runs "onLongPress".
     */
    public void setEventMap(Map<String, JSONArray> eventMap) {
        this.eventMap = eventMap;
        if (eventMap != null && eventMap.containsKey("onLongPress")) {
            setOnLongClickListener(v -> {
                widget.fire("onLongPress");
                return true;
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (widget != null && widget.dy != null) {
            widget.dy.onTouch(widget, event);
        }
        return super.dispatchTouchEvent(event);
    }
}

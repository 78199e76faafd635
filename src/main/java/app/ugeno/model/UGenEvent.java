/*
 * Message passed to UGenListener.onEvent, carrying a widget, an integer type and optional event
 * JSON; ComponentRenderer.update sends type 0 with the root widget. The parent and next fields let
 * events be linked to one another.
 */
package app.ugeno.model;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import org.json.JSONObject;

public class UGenEvent {
    public UGenWidget mWidget;
    public int mEventType;
    public UGenEvent parent;
    public UGenEvent next;

    public UGenEvent getParent() {
        return parent;
    }

    public UGenWidget getWidget() {
        return mWidget;
    }

    public void setEventType(int eventType) {
        mEventType = eventType;
    }

    public void setWidget(UGenWidget widget) {
        mWidget = widget;
    }

    public void setParent(UGenEvent parent) {
        this.parent = parent;
    }

    public int getEventType() {
        return mEventType;
    }

    public void setEvent(JSONObject event) {
        this.event = event;
    }

    public void setNext(UGenEvent next) {
        this.next = next;
    }

    public JSONObject getEvent() {
        return event;
    }

    public JSONObject event;

    @Override
    public String toString() {
        // The parent and next links are left out of this text.
        return "UGenEvent{" +
                "mWidget=" + mWidget +
                ", mEventType=" + mEventType +
                ", mEvent=" + event +
                '}';
    }
}

package binding;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import org.json.JSONObject;

import app.ugeno.info.ActionInfo;
import app.ugeno.model.ActionHandler;

/**
 * The action handler a renderer gives its widgets: actions named in the template's events go to
 * the app's handler.
 */
public class DataBinder implements ActionHandler {
    private final ActionHandler delegate;
    private JSONObject pendingJson;
    private boolean cacheEnabled;
    private boolean autoInflate;
    private JSONObject events = new JSONObject();

    public DataBinder(ActionHandler delegate) {
        this.delegate = delegate;
    }

    public void setPendingJson(JSONObject pendingJson) {
        this.pendingJson = pendingJson;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setAutoInflate(boolean autoInflate) {
        this.autoInflate = autoInflate;
    }

    public void setEvents(JSONObject events) {
        this.events = events == null ? new JSONObject() : events;
    }

    /**
     * The template-level event may rename the action ({"events": {"like": "app.like"}}).
     */
    @Override
    public void handle(UGenWidget widget, String action, ActionInfo.Callback callback) {
        if (delegate == null) {
            if (callback != null) {
                callback.onResult(false, "no handler for " + action);
            }
            return;
        }
        delegate.handle(widget, events.optString(action, action), callback);
    }
}

package app.ugeno.action;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.Map;

import app.ugeno.info.ActionInfo;

/**
 * One action of a widget's event, with the parameters the template gave it.
 */
public abstract class Action {
    public final UGenWidget target;
    public final String actionName;
    public final ActionInfo.Callback callback;
    public Map<String, String> params;

    public Action(UGenWidget target, String actionName, ActionInfo.Callback callback) {
        this.target = target;
        this.actionName = actionName;
        this.callback = callback;
    }

    public abstract void execute();
}

package app.zenvivex.action;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

import java.util.Map;

import app.zenvivex.info.ActionInfo;

/**
 * One action of a widget's event, with the parameters the template gave it.
 */
public abstract class Action {
    public final OooO0OO target;
    public final String actionName;
    public final ActionInfo.Callback callback;
    public Map<String, String> params;

    public Action(OooO0OO target, String actionName, ActionInfo.Callback callback) {
        this.target = target;
        this.actionName = actionName;
        this.callback = callback;
    }

    public abstract void execute();
}

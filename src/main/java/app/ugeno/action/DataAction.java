/*
 * Forwards the action name and callback to the ActionHandler read from the target's l() at
 * execution time; nothing happens when that handler is null.
 */
package app.ugeno.action;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import app.ugeno.info.ActionInfo;
import app.ugeno.model.ActionHandler;

public class DataAction extends Action {
    public ActionHandler actionHandler;

    public DataAction(UGenWidget target, String action, ActionInfo.Callback callback) {
        super(target, action, callback);
    }

    @Override
    public void execute() {
        actionHandler = target.l();
        if (actionHandler != null) {
            actionHandler.handle(target, actionName, callback);
        }
    }
}

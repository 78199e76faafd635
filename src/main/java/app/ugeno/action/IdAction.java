/*
 * Copies the action's parameters, except id, onto a widget and then calls im() on it. Without an
 * id the target itself is updated; otherwise the widget from g(id) on target.c(target) is updated,
 * and a null from either lookup skips the update.
 */
package app.ugeno.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.Set;

import app.ugeno.info.ActionInfo;

public class IdAction extends Action {

    public IdAction(UGenWidget target, String action, ActionInfo.Callback callback) {
        super(target, action, callback);
    }

    @Override
    public void execute() {
        // Null or empty params do nothing.
        if (params!=null && params.size()>0) {
            String id = params.get("id");

            if (TextUtils.isEmpty(id)) {
                applyParams(target);
                return;
            }

            UGenWidget parent = target.c(target);
            if (parent == null) {
                return;
            }
            applyParams(parent.g(id));
        }
    }

    public final void applyParams(UGenWidget target) {
        if (target == null) {
            return;
        }
        Set<String> keys = params.keySet();
        for (String key : keys) {
            if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, "id")) {
                target.b(key, params.get(key));
            }
        }
        target.im();
    }
}

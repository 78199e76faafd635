/*
 * Reads the name parameter and passes it to each registered NameListener in list order; nothing is
 * sent when params are null or empty.
 */
package app.ugeno.action;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ugeno.info.ActionInfo;
import app.ugeno.listener.NameListener;

public class NameAction extends Action {
    /**
     * A copy-on-write list lets listeners be added or removed while notifyName iterates, without
     * concurrent-modification errors.
     */
    public List<NameListener> listenerList = new CopyOnWriteArrayList<>();

    public NameAction(UGenWidget target, String action, ActionInfo.Callback callback) {
        super(target, action, callback);
    }

    @Override
    public void execute() {
        if (params != null && params.size() > 0) {
            String flagName = params.get("name");
            notifyName(flagName);
        }
    }

    public void notifyName(String name) {
        for (NameListener listener : listenerList) {
            listener.onName(name);
        }
    }

}

package app.ugeno.model;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import app.ugeno.info.ActionInfo;

/**
 * Carries out a template's named action for the widget it came from.
 */
public interface ActionHandler {
    void handle(UGenWidget widget, String action, ActionInfo.Callback callback);
}

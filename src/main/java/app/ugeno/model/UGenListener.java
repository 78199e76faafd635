/*
 * Lifecycle callbacks for a rendered tree; ComponentRenderer calls onPreRender, onRendered,
 * onRefresh and onEvent.
 */
package app.ugeno.model;

public interface UGenListener {
    void onPreRender();
    void onEvent(UGenEvent eventMessage);
    void onVisibilityChanged(boolean visible);
    void onBind();
    void onRendered();
    void onAttach();
    void onRefresh();
    void onFinish();
    void onDetach();
    void onNotify();
    void onRelease();
    void onReload();
}

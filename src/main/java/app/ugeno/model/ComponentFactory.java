package app.ugeno.model;

import android.content.Context;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * Makes the widget for a component name of templates.
 */
public interface ComponentFactory {
    String getName();

    UGenWidget create(Context context);
}

package app.zenvivex.model;

import android.content.Context;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

/**
 * Makes the widget for a component name of templates.
 */
public interface ComponentFactory {
    String getName();

    OooO0OO create(Context context);
}

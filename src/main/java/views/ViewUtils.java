/*
 * Rounds a view's corners: the dp radius is converted to pixels, an outline provider rounds the
 * view's bounds, and outline clipping is switched on.
 */
package views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewUtils {

    /**
     * Clips the view to corners of radius dp.
     */
    public static void setCornerRadius(View view, int radiusDp) {
        // For example, 8 dp at density 2.0 gives a 16 px radius.
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Reads the width and height when the outline is requested, so size changes are
                // followed.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}

/*
 * Declares what a drawable component must support: lifecycle notices, bounds and offset placement,
 * measuring from two measure specs into an int array, and drawing to a Canvas plus an overlay
 * pass.
 */
package app.banner;

import android.graphics.Canvas;

import app.ugeno.model.DrawFlags;

public interface DrawCallback {
    void onStart();

    void onPause();

    void onStop();

    void setBounds(int left, int top, int right, int bottom);

    void draw(Canvas canvas);

    @Deprecated
    void drawWithFlags(Canvas canvas, DrawFlags flags);

    int[] measureSize(int widthMeasureSpec, int heightMeasureSpec);

    void setOffsets(int left, int top, int right, int bottom);

    void drawOverlay(Canvas canvas);

    void setActive(boolean active);

    void reset();
}

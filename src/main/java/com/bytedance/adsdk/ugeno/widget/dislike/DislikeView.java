/*
 * Draws itself entirely in onDraw from the values its setters store: a filled rounded rectangle in
 * bgColor, an optional border, then a cross centred on the view. The setters do not invalidate, so
 * changes show at the next redraw.
 */
package com.bytedance.adsdk.ugeno.widget.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * The "not interested" mark: a cross in a round badge; a tap runs the widget's "onTap" event.
 */
public class DislikeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UGenWidget widget;
    private float radius;
    private int strokeWidth;
    private int dislikeColor;
    private int strokeColor;
    private int dislikeWidth;
    private int bgColor;

    public DislikeView(Context context) {
        super(context);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setDislikeColor(int dislikeColor) {
        this.dislikeColor = dislikeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setDislikeWidth(int dislikeWidth) {
        this.dislikeWidth = dislikeWidth;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getDislikeColor() {
        return dislikeColor;
    }

    public int getDislikeWidth() {
        return dislikeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // A radius of 0 or less falls back to half the shorter side, which makes a square view a
        // circle; an 80x60 view gets corner 30.
        float corner = radius > 0 ? radius : r;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), corner, corner, paint);
        // The border is drawn only for a positive width, on top of the fill and with the same
        // corners.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), corner, corner, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // At least 1 px, so an unset dislikeWidth of 0 still draws a visible cross.
        paint.setStrokeWidth(Math.max(1, dislikeWidth));
        paint.setColor(dislikeColor);
        // Each arm reaches a quarter of the shorter side from the centre on each axis. On a 60x60
        // view r is 30 and inset is 15, so the lines run from (15,15) to (45,45) and from (45,15)
        // to (15,45).
        float inset = r / 2;
        canvas.drawLine(getWidth() / 2f - inset, getHeight() / 2f - inset, getWidth() / 2f + inset, getHeight() / 2f + inset, paint);
        canvas.drawLine(getWidth() / 2f + inset, getHeight() / 2f - inset, getWidth() / 2f - inset, getHeight() / 2f + inset, paint);
    }
}

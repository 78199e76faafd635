/*
 * When cornerRadius is positive, clips the ImageView's own drawing to a rounded rectangle the size
 * of the view. When borderWidth is positive, it then strokes a border over the image with the same
 * radius.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * An image clipped to rounded corners, with a border.
 */
public class RoundImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private UGenWidget widget;
    private float cornerRadius;
    private float borderWidth;

    public RoundImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Only the radius invalidates; the border setters take effect at the next redraw.
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set from the current size on every draw, so a resize needs no extra step.
        bounds.set(0, 0, getWidth(), getHeight());
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            // save and restore scope the clip to the image, so the border drawn after restore is
            // not clipped.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0) {
            // With radius 0 this draws a square-cornered border.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        }
    }
}

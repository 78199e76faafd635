/*
 * Draws a pill-shaped track in progressBgColor, then a fill of the same shape whose width is
 * progress percent of the view, then optional centred text. progress is clamped to 0..100 when
 * set. The colour setters do not invalidate; progress, text and text size do.
 */
package com.bytedance.adsdk.ugeno.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * A bar filled to progress percent, its text in the middle.
 */
public class UGProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private UGenWidget widget;
    private float progress;
    private String text;
    private int progressBgColor;
    private int progressColor;
    private int textColor;

    public UGProgressBar(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts at 14 sp converted to px with scaledDensity, so the default follows the user's
        // font scale.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void UGenWidget(UGenWidget widget) {
        this.widget = widget;
    }

    public void setProgress(float progress) {
        // Clamps out-of-range input: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /**
     * The text size in pixels; 0, an unset size, keeps the default 14sp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size);
            invalidate();
        }
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setProgressBgColor(int color) {
        this.progressBgColor = color;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corners of half the height give both bars round ends.
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth(), getHeight());
        paint.setColor(progressBgColor);
        canvas.drawRoundRect(bar, radius, radius, paint);
        // A width of 300 with progress 40 fills 120 px.
        bar.set(0, 0, getWidth() * progress / 100, getHeight());
        paint.setColor(progressColor);
        canvas.drawRoundRect(bar, radius, radius, paint);
        if (text != null) {
            paint.setColor(textColor);
            // ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // to centre the glyphs. With ascent -28 and descent 8 on a 40 px bar, the baseline is
            // 20 + 10 = 30.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}

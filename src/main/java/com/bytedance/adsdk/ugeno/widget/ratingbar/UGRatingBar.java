/*
 * Paints five stars in a row: each is drawn in lowlightColor, then redrawn in highlightColor,
 * clipped to the lit part from getLitStars. setRating clamps the score to 0..5, converts the size
 * from dp to px and requests layout, because onMeasure sizes the view to five stars and four gaps
 * without reading the measure specs.
 */
package com.bytedance.adsdk.ugeno.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 * Five stars, lit up to the score (halves count), each size dp with gap px between.
 */
public class UGRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UGenWidget widget;
    private float score;
    private int highlightColor;
    private int lowlightColor;
    private float starSize;
    private int gap;

    public UGRatingBar(Context context) {
        super(context);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
    }

    public void setRating(float score, int highlightColor, int lowlightColor, float sizeDp, int gap) {
        this.score = Math.max(0, Math.min(5, score));
        this.highlightColor = highlightColor;
        this.lowlightColor = lowlightColor;
        // The star size is given in dp and converted here, but gap stays in px.
        this.starSize = sizeDp * getResources().getDisplayMetrics().density;
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    /**
     * How many stars are lit: whole ones, and a half for a fraction of at least .5.
     */
    public float getLitStars() {
        float whole = (float) Math.floor(score);
        // Rounds down to the nearest half: 3.7 gives 3.5, 3.4 gives 3 and 5 gives 5.
        return score - whole >= 0.5f ? whole + 0.5f : whole;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars of 20 px with 4 px gaps measure 116 x 20.
        setMeasuredDimension((int) (starSize * 5 + gap * 4), (int) starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lit = getLitStars();
        for (int i = 0; i < 5; i++) {
            float left = i * (starSize + gap);
            paint.setColor(lowlightColor);
            canvas.drawPath(star(left), paint);
            // With lit 3.5, stars 0 to 2 are fully lit, since min caps their fraction at 1. Star 3
            // is clipped to half of starSize, and star 4 is skipped because 4 < 3.5 fails.
            if (i < lit) {
                paint.setColor(highlightColor);
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * Math.min(1, lit - i), starSize);
                canvas.drawPath(star(left), paint);
                canvas.restore();
            }
        }
    }

    private Path star(float left) {
        Path path = new Path();
        float r = starSize / 2;
        float cx = left + r;
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, alternate between outer radius r and inner radius
            // 0.45r, starting straight up at -90 degrees, which gives a five-pointed star. y is
            // offset by r so the star fills 0..starSize vertically.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}

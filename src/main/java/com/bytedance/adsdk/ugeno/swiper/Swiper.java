/*
 * A FrameLayout that stacks every page view at full size and shows only the one at current, hiding
 * the rest with GONE. Pages are added by b(UGenWidget). next and previous move current, wrapping
 * only when loop is set. Horizontal swipes in onTouchEvent drive them, and so does the turn
 * runnable, which b() posts and which reposts itself every speed ms. dispatchDraw paints one dot
 * per page over the children, the current one in the selected colour.
 */
package com.bytedance.adsdk.ugeno.swiper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of widgets, one shown at a time, turned by a swipe or, with autoplay, every speed ms;
 * the indicator dots show which.
 */
public class Swiper extends FrameLayout {
    private final List<View> pages = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UGenWidget widget;
    private int current;
    private boolean loop = true;
    private boolean indicator = true;
    private int indicatorColor = 0xFF666666;
    private int indicatorSelectedColor = 0xFFFFFFFF;
    private int speed = 2000;
    private float downX;
    /**
     * Reposts itself after each turn, so a single post keeps autoplay going; it stops only when
     * removeCallbacks(turn) runs, in b(), clearPages or onDetachedFromWindow.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            next();
            postDelayed(this, speed);
        }
    };

    public Swiper(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setWidget(UGenWidget widget) {
        this.widget = widget;
    }

    /** Margin between pages (px). */
    public Swiper im(int pageMargin) {
        // Sets both side paddings to one value; dj and bi each replace a single side, so whichever
        // of these runs last wins for that side.
        setPadding(pageMargin, getPaddingTop(), pageMargin, getPaddingBottom());
        return this;
    }

    /** Room before the page (px). */
    public Swiper dj(int previousMargin) {
        setPadding(previousMargin, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        return this;
    }

    /** Room after the page (px). */
    public Swiper bi(int nextMargin) {
        setPadding(getPaddingLeft(), getPaddingTop(), nextMargin, getPaddingBottom());
        return this;
    }

    /** Whether the dots show. */
    public Swiper g(boolean indicator) {
        this.indicator = indicator;
        return this;
    }

    /** The current page's dot colour. */
    public Swiper c(int color) {
        this.indicatorSelectedColor = color;
        return this;
    }

    /** The other dots' colour. */
    public Swiper g(int color) {
        this.indicatorColor = color;
        return this;
    }

    /** Page transition effect; pages change without one here. */
    public Swiper b(String effect) {
        return this;
    }

    /** Whether the last page leads back to the first. */
    public Swiper im(boolean loop) {
        this.loop = loop;
        return this;
    }

    /** Pages visible at once; one here. */
    public Swiper b(float pageCount) {
        return this;
    }

    /** Autoplay is started by b(). */
    public Swiper b(boolean autoplay) {
        return this;
    }

    /** Autoplay's time per page (ms). */
    public Swiper b(int speed) {
        // Clamped to at least 1 ms, so 0 or a negative value becomes 1; the new speed applies from
        // the next post of turn.
        this.speed = Math.max(1, speed);
        return this;
    }

    public void clearPages() {
        // Stops autoplay, which does not restart by itself when pages are added again; b() has to
        // be called again.
        removeCallbacks(turn);
        pages.clear();
        removeAllViews();
        current = 0;
    }

    public void b(UGenWidget page) {
        View view = page.rl();
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        pages.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reapplies visibility with current unchanged, so a new page stays hidden unless it is at
        // current; adding three pages to an empty swiper leaves index 0 visible.
        show(current);
    }

    /**
     * Starts autoplay.
     */
    public void b() {
        // Removing first keeps a second call from queuing a second turn, which would double the
        // paging rate.
        removeCallbacks(turn);
        postDelayed(turn, speed);
    }

    public int getCurrentPage() {
        return current;
    }

    public int getPageCount() {
        return pages.size();
    }

    private void next() {
        if (pages.isEmpty()) {
            return;
        }
        // At the last page it wraps to 0 only with loop, e.g. 3 pages, current 2, goes to 0.
        // Without loop it stays put, so autoplay keeps firing but nothing changes.
        if (current + 1 < pages.size()) {
            show(current + 1);
        } else if (loop) {
            show(0);
        }
    }

    private void previous() {
        if (current > 0) {
            show(current - 1);
        } else if (loop && !pages.isEmpty()) {
            show(pages.size() - 1);
        }
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            // Pages other than index are GONE, not INVISIBLE, so FrameLayout leaves them out of
            // measurement as well as drawing.
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Returning true claims the gesture, so this view receives the matching ACTION_UP that
            // decides the swipe.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float moved = event.getX() - downX;
            // A swipe must cover more than a fifth of the width. On a 1000 px view, moving left
            // over 200 px goes to the next page and moving right over 200 px to the previous one;
            // shorter moves turn nothing.
            if (moved < -getWidth() / 5f) {
                next();
            } else if (moved > getWidth() / 5f) {
                previous();
            }
            // The widget's touch listener sees only the UP event, because DOWN returns early
            // above.
            if (widget != null && widget.touchListener != null) {
                widget.touchListener.onTouch(widget, event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No dots are drawn for zero or one page.
        if (!indicator || pages.size() < 2) {
            return;
        }
        // Dots have a 4 dp radius, their centres are four radii apart and startX centres the row.
        // With 3 pages, density 2 (radius 8 px) and a 400 px width, startX = 200 - 2*16 = 168, so
        // the dots sit at 168, 200 and 232, three radii above the bottom.
        float radius = 4 * getResources().getDisplayMetrics().density;
        float startX = getWidth() / 2f - (pages.size() - 1) * radius * 2;
        for (int i = 0; i < pages.size(); i++) {
            dotPaint.setColor(i == current ? indicatorSelectedColor : indicatorColor);
            canvas.drawCircle(startX + i * radius * 4, getHeight() - radius * 3, radius, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops autoplay once the view leaves the window; reattaching does not restart it.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

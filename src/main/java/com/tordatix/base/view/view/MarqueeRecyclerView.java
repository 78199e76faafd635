/*
 * A RecyclerView that scrolls itself a few pixels at a time on a repeating timer and ignores touch
 * input. startAutoScroll posts a MarqueeRunnable only when autoRun is set. Each run scrolls and
 * reposts itself after speed milliseconds while scrolling and autoRun stay true. stopAutoScroll
 * clears scrolling and removes the pending post, and the runnable reaches the view only through a
 * SoftReference and the static getters.
 */
package com.tordatix.base.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;

public class MarqueeRecyclerView extends RecyclerView {

    public MarqueeRunnable scrollTask;
    public boolean scrolling;
    public boolean autoRun = false;
    public boolean isLeft = false;
    public long speed = 16;

    public MarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true without calling super consumes every touch, so the user cannot drag or
        // fling the list.
        return true;
    }

    public void stopAutoScroll() {
        scrolling = false;
        this.removeCallbacks(scrollTask);
    }

    public void startAutoScroll() {
        // Stopping first removes any pending post, so calling this twice keeps a single chain of
        // posts instead of doubling the step rate.
        if (scrolling) {
            stopAutoScroll();
        }
        if (autoRun) {
            if (scrollTask == null) {
                scrollTask = new MarqueeRunnable(this);
            }
            scrolling = true;
            postDelayed(scrollTask, speed);
        }
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public static class MarqueeRunnable implements Runnable {

        public final SoftReference<MarqueeRecyclerView> viewRef;

        public MarqueeRunnable(MarqueeRecyclerView view) {
            viewRef = new SoftReference<>(view);
        }

        @Override
        public void run() {
            MarqueeRecyclerView recyclerView = viewRef.get();
            if (recyclerView == null) {
                return;
            }

            if (isScrolling(recyclerView) && isAutoRun(recyclerView)) {

                // isLeft picks the step: 1 pixel per tick on both axes, otherwise 2; with the
                // default 16 ms delay that is at most about 62 or 125 pixels per second.
                if (isLeftScroll(recyclerView)) {
                    recyclerView.scrollBy(-1, -1);
                } else {
                    recyclerView.scrollBy(-2, -2);
                }

                recyclerView.postDelayed(recyclerView.scrollTask, getSpeed(recyclerView));
            }
        }
    }

    public static boolean isScrolling(MarqueeRecyclerView view) {
        return view.scrolling;
    }

    public static boolean isAutoRun(MarqueeRecyclerView view) {
        return view.autoRun;
    }

    public static boolean isLeftScroll(MarqueeRecyclerView view) {
        return view.isLeft;
    }

    public static long getSpeed(MarqueeRecyclerView view) {
        return view.speed;
    }
}

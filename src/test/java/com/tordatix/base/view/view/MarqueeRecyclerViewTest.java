/*
 * Builds a MarqueeRecyclerView over 100 rows in a 400 by 400 window and drives its auto-scroll
 * through Robolectric's main looper, reading the vertical offset after each step. Scrolling starts
 * only after setAutoRun(true) and startAutoScroll, moves back towards the top, slows once
 * setIsLeft(true) is set, and halts with stopAutoScroll. Without auto run the view stays still but
 * still consumes touches.
 */
package com.tordatix.base.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class MarqueeRecyclerViewTest {

    private MarqueeRecyclerView laidOutList() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeRecyclerView view = new MarqueeRecyclerView(context, null);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        context.setContentView(view, new ViewGroup.LayoutParams(400, 400));
        // The view is measured and laid out by hand at 400 by 400 so that rows exist and scrollBy
        // has content to move.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        // 100 rows of 100 px make 10000 px of content, so moving down 1000 leaves room for the
        // tests to scroll back up.
        view.scrollBy(0, 1000);
        return view;
    }

    @Test
    public void autoScrollMovesBackUntilStopped() {
        MarqueeRecyclerView view = laidOutList();
        int start = view.computeVerticalScrollOffset();
        view.setAutoRun(true);
        view.setSpeed(10);
        view.startAutoScroll();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // With speed 10, each 10 ms of looper time moves the offset back by 2: first to start-2,
        // then to start-4.
        assertEquals(start - 2, view.computeVerticalScrollOffset());
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(start - 4, view.computeVerticalScrollOffset());

        view.setIsLeft(true);
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // After setIsLeft(true), the same 10 ms moves it by only 1, from start-4 to start-5.
        assertEquals(start - 5, view.computeVerticalScrollOffset());

        view.stopAutoScroll();
        // Another 100 ms after stopping leaves the offset at start-5.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(start - 5, view.computeVerticalScrollOffset());
    }

    @Test
    public void withoutAutoRunNothingMovesAndTouchIsSwallowed() {
        MarqueeRecyclerView view = laidOutList();
        int start = view.computeVerticalScrollOffset();
        view.startAutoScroll();
        // setAutoRun was never called, so startAutoScroll leaves scrolling false.
        assertFalse(view.scrolling);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(start, view.computeVerticalScrollOffset());
        long now = SystemClock.uptimeMillis();
        // A down event is still consumed and returns true, even though nothing scrolls.
        assertTrue(view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}

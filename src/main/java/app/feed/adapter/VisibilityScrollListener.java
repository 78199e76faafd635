/*
 * Reports exposed recycler positions when scrolling goes idle or when a scroll event has zero dy,
 * and signals when the end of the list is reached. Positions from the stored firstPosition up to
 * the layout manager's yx() position are passed to onItemExposed, minus that edge item when less
 * than half of it is visible. Subclasses supply the exposure, bottom, scroll and state hooks,
 * while the tracker's findCenterItem runs at idle and its updateCurrent runs on every scroll.
 */
package app.feed.adapter;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.dj;

public abstract class VisibilityScrollListener extends RecyclerView.d {
    // 记录上次滑动的位置
    public int firstPosition;
    // 是否上滑
    public boolean scrollingDown = false;
    public ItemVisibilityTracker action;

    public VisibilityScrollListener(ItemVisibilityTracker action) {
        this.action = action;
    }

    public abstract void onScrolledBy(int dx, int dy);

    public abstract void onBottomReached();

    public abstract void onStateChanged(RecyclerView recyclerView, int newState);

    public abstract void onItemExposed(int position, View view) ;

    // 获取可见面积
    public final int getVisiblePercent(View v) {
        Rect visibleRect = new Rect();
        boolean visible = v.getLocalVisibleRect(visibleRect);
        if (visible && v.getMeasuredHeight() > 0) {
            return visibleRect.height() * 100 / v.getMeasuredHeight();
        }
        return -1;
    }

    /**
     * The view must be on screen, VISIBLE and at least percent of its height showing; a null view
     * counts as not visible.
     */
    public final boolean isVisibleEnough(View target, int percent) {
        if (target == null) {
            return false;
        }
        return target.getLocalVisibleRect(new Rect())
                && target.getVisibility() == View.VISIBLE
                && getVisiblePercent(target) >= percent;
    }

    @Override
    public void b(RecyclerView recyclerView, int newState) {
        super.b(recyclerView, newState);
        StringBuilder builder = new StringBuilder();
        builder.append("onScrollStateChanged: newState = ").append(newState);


        // The layout manager must be a dj, or the cast throws.
        dj linearManager = (dj) recyclerView.getLayoutManager();

        // 0: idle
        if (newState == 0) {
            int firstItemPosition = linearManager.yx();
            builder.setLength(0);
            builder.append("firstItemPosition = ").append(firstPosition);
            builder.append("; lastItemPosition = ").append(firstItemPosition);

            // start uses the position saved by the previous pass, e.g. firstPosition 2 and yx() 6
            // with item 6 under half visible give start 2 and end 5, reporting positions 2 to 5.
            int start = Math.min(firstPosition, firstItemPosition);
            if (!isVisibleEnough(linearManager.c(firstItemPosition), 50)) {
                firstItemPosition -= 1;
            };
            // The outer max with 0 keeps end from going negative when the adjusted position drops
            // to -1.
            int end = Math.max(0, Math.max(firstItemPosition, firstPosition));

            for (int i = start; i <= end; i++) {

                    onItemExposed(i, linearManager.c(i));

                builder.setLength(0);
                builder.append("onScrollStateChanged: show pos = ").append(i);
             }

            // The adjusted position is saved for the next pass.
            firstPosition = firstItemPosition;
            int itemCount = linearManager.rm();
            action.findCenterItem(recyclerView);
            // The bottom hook fires when the adjusted position equals rm() minus one after a
            // downward scroll, or whenever rm() is 1.
            if ((firstItemPosition == (itemCount - 1) && scrollingDown)
                    || itemCount == 1) {
                onBottomReached();
            }
        }
        // The state hook runs for every state, after idle handling.
        onStateChanged(recyclerView, newState);
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        super.b(recyclerView, dx, dy);
        // Only zero-dy events report exposure here, from n() to the yx() position, less one when
        // that item is under half visible.
        if (dy == 0) {
            // 查找第一个和最后一个可见的item的位置
            dj linearManager = (dj) recyclerView.getLayoutManager();
            firstPosition = linearManager.n();

            int lastItemPosition = linearManager.yx();

            View lastVisibleView = linearManager.c(lastItemPosition);
            if (!isVisibleEnough(lastVisibleView, 50)) {
                lastItemPosition -= 1;
            }

            int end = Math.max(0, Math.max(lastItemPosition, firstPosition));
            for (int pos = firstPosition; pos <= end; pos++) {
                StringBuilder builder = new StringBuilder();
                builder.append("onScrolled: show pos = ");
                builder.append(pos);
                onItemExposed(pos, linearManager.c(pos));
            }
        }


        // 判断是否向下滑动
        scrollingDown = dy > 0;

        // Runs on every scroll event, after scrollingDown has been updated.
        action.updateCurrent();
        onScrolledBy(dx, dy);
    }
}

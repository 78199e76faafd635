/*
 * Picks which feed item counts as exposed. It scans the visible positions for holders that
 * implement CardAdapter.ExposableView and whose exposure view shows at least visiblePercent of its
 * measured height. From these it takes either the first match or the one nearest a reference line
 * at screen height / 2.3. The chosen holder is kept in currentHolder: the previous holder gets
 * onHidden and the new one gets onExposed. updateCurrent re-checks the kept holder between
 * selections.
 */
package app.feed.adapter;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.dj;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ugeno.util.DimenUtil;

public class ItemVisibilityTracker {
    /**
     * Never assigned, so it is 0; findCenterItem uses first-match selection only when position
     * equals it.
     */
    public static int DEFAULT_STATE;
    public static int DEFAULT_POSITION = 1;
    public CardAdapter.ExposableView currentHolder;

    /**
     * 默认60%
     */
    public int visiblePercent = 60;
    /**
     * Starts at 1, which differs from DEFAULT_STATE, so the nearest-to-reference-line selection is
     * used unless position is set to 0.
     */
    public int position = DEFAULT_POSITION;
    public final int getVisiblePercent(View view) {
        Rect r = new Rect();
        //r返回的是View在屏幕上占有的高度
        if (view.getLocalVisibleRect(r) && view.getMeasuredHeight() > 0) {
            // Integer percentage of the measured height that is visible, e.g. 150 visible pixels
            // of 250 gives 60.
            return r.height() * 100 / view.getMeasuredHeight();
        }
        // Returns -1 when no part is visible or the view has no measured height, which fails any
        // non-negative threshold.
        return -1;
    }
    public int findCenterItem(RecyclerView recyclerView) {
        dj layoutManager = recyclerView.getLayoutManager() instanceof dj
                ? (dj) recyclerView.getLayoutManager() : null;

        if (layoutManager != null) {
            int first = layoutManager.n();
            int last = layoutManager.yx();
            Map<Integer, CardAdapter.ExposableView> menh = new LinkedHashMap<>();
            // Holders that are not ExposableView, or whose exposure view is null, are skipped and
            // never become candidates.
            for (int i = first;i<=last;i++) {
                RecyclerView.xc viewHolder = recyclerView.im(i);
                if (viewHolder instanceof CardAdapter.ExposableView) {
                    CardAdapter.ExposableView exposableHolder = (CardAdapter.ExposableView) viewHolder;
                    View exposureView = exposableHolder.getExposureView();
                    if (exposureView == null) {
                        continue;
                    }
                    boolean visibleEnough = isVisibleEnough(exposureView, visiblePercent);
                    if (visibleEnough) {
                        if (position == DEFAULT_STATE) {
                                if (currentHolder != null && currentHolder != exposableHolder) {
                                    currentHolder.onHidden();
                                }
                                exposableHolder.onExposed();
                                currentHolder = exposableHolder;
                                // Returns at the first qualifying position without comparing
                                // distances.
                                return i;
                        } else {
                            menh.put(i,exposableHolder);
                        }
                    }
                }
            }
            int min = Integer.MAX_VALUE;
            int currentNum = -1;
            CardAdapter.ExposableView newExposableHolder = null;
            // 选择离中点最近的一个holder
            for (Map.Entry<Integer, CardAdapter.ExposableView> entry : menh.entrySet()) {
                View exposureView = entry.getValue().getExposureView();
                int distance = distanceToCenter(exposureView);
                if (distance < min) {
                    min = distance;
                    newExposableHolder = entry.getValue();

                    currentNum = entry.getKey();
                }
            }
            // 切换holder，并回调onHidden onExposed
            if (currentHolder != newExposableHolder) {
                if (currentHolder != null) {
                    currentHolder.onHidden();
                }
                currentHolder = newExposableHolder;
            }
            if (currentHolder != null) {
                // Called even when the holder did not change, so onExposed can repeat for the same
                // holder across calls.
                currentHolder.onExposed();
                return currentNum;
            }
        }
        return -1;
    }


    public void updateCurrent() {
        if (currentHolder != null && currentHolder.getExposureView() != null) {
            boolean visibleEnough = isVisibleEnough(currentHolder.getExposureView(),
                    visiblePercent);
            if (!visibleEnough) {
                // currentHolder is kept, so a later findCenterItem that picks the same holder
                // calls onExposed without calling onHidden first.
                currentHolder.onHidden();
            }
        }
    }
    /**
     * 判断itemView是否构成曝光
     */
    public final boolean isVisibleEnough(View view, int percent) {
        Rect r = new Rect();
        boolean localVisibleRect = view.getLocalVisibleRect(r);
        boolean shown = localVisibleRect && view.getVisibility() == View.VISIBLE;
        // Needs both a visible local rect and View.VISIBLE; then, with the default threshold, 59
        // fails and 60 passes.
        int visiblePercent = getVisiblePercent(view);
        return shown
                && visiblePercent >= percent;
    }

    /**
     * 计算item中心与屏幕参考线（屏幕高度/2.3）的距离, 用于区分最接近该位置的item.
     */
    public final int distanceToCenter(View v) {
        // Example: a screen height of 2300 gives a reference line at 1000; a view whose top is at
        // 900 and whose height is 400 has its center at 1100, so the distance is 100.
        int screenCenter = (int) (DimenUtil.getScreenHeight(v.getContext())/ 2.3);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int center = location[1] + v.getHeight()/2;
        int distance = Math.abs(center - screenCenter);
        return distance;
    }

}

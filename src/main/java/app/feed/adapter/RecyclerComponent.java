/*
 * Hosts a RecyclerView of CardItem rows whose item templates come from child widgets, stored in
 * itemMap under the hash code of child.hu(). Setters and attributes fill fields first. im() then
 * builds a new CardAdapter and gives it those listeners, templates and the current items. It also
 * installs a layout manager, a spacing decoration and a scroll listener that forwards visibility
 * and scroll events to the RecyclerEventListener. appendItems and notifyItemChanged act only after
 * im() has created the adapter.
 */
package app.feed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.g.UGenWidgetGroup;
import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.dj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ugeno.model.LayoutNode;

import app.ugeno.util.DimenUtil;

import org.json.JSONObject;

public class RecyclerComponent extends UGenWidgetGroup<RecyclerView> {
    /**
     * Kept in step with the adapter's items; onItemExposed looks positions up here to pass the
     * CardItem to the listener.
     */
    public List<CardItem> items;
    public CardAdapter adapter;
    public RecyclerView.rl layoutManager;
    public CardAdapter.Marker itemHolderFactory;
    public ItemListener itemClickHandler;
    public RecyclerEventListener listener;

    /**
     * When two children have hu() values with the same hash code, only the later template is kept.
     */
    public Map<Integer, LayoutNode.Template> itemMap = new HashMap<>();

    public RecyclerComponent(Context context) {
        super(context);
    }

    public void setListener(RecyclerEventListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CardItem> items) {
        this.items = items;
    }

    /**
     * Dereferences adapter, so it may be called only after im() has created it.
     */
    public void setItemClickHandler(CardAdapter.OnBindListener listener) {
        adapter.setBindListener(listener);
    }

    /**
     * Stored in itemClickHandler, which im() passes to adapter.setItemListener, so it must be
     * called before im() to take effect.
     */
    public void setItemHolderFactory(ItemListener handler) {
        itemClickHandler = handler;
    }



    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<CardItem> items) {
        // Before im() the call does nothing, so the items are neither stored nor shown.
        if (adapter == null || items == null || items.isEmpty()) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Captured before addAll so the range starts at the first appended index: 10 existing plus
        // 5 new gives 10 and 5.
        int preSize = this.items.size();
        // Both the local list and the adapter receive the new items, which keeps the positions
        // used by onItemExposed aligned.
        this.items.addAll(items);
        adapter.addItems(items);
        adapter.b(preSize, items.size());
    }

    @Override
    public void b(JSONObject jsonObject) {
        super.b(jsonObject);
    }

    @Override
    public View g() {
        return new RecyclerView(context);
    }


    @Override
    public void im() {
        super.im();
        // Each im() call makes a new adapter and reads the listener fields at this point, so
        // values set afterwards do not reach it.
        adapter = new CardAdapter(context);
        adapter.setEventListener(widgetEventListener);
        adapter.setActionHandler(actionHandler);
        adapter.setViewListener(touchListener);
        adapter.setItemListener(itemClickHandler);
        adapter.setMarker(itemHolderFactory);
        adapter.setTemplates(itemMap);
        // layoutManager is set only for a non-"grid" layoutType; otherwise the rows are a list too,
        // as no grid layout manager is here.
        if (items != null) {
            adapter.addItems(items);
        }
        // Covers "grid" and the case where no layoutType attribute was given.
        if (layoutManager == null) {
            layoutManager = new dj(context);
        }
        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);
        // 设置Item的间距
        ((RecyclerView) view).b(new SpaceItemDecoration((int) DimenUtil.dpToPx(context, 10f)));
        ((RecyclerView) view).b(new VisibilityScrollListener(new ItemVisibilityTracker()) {
            @Override
            public void onBottomReached() {
                if (listener != null) {
                    listener.onScrollStart();
                }
            }

            @Override
            public void onScrolledBy(int scrollX, int scrollY) {
                if (listener != null) {
                    listener.onItemRangeInserted(scrollX, scrollY);
                }
            }

            @Override
            public void onItemExposed(int position, View exposableView) {
                // Exposure positions outside items, or a null items list, are dropped instead of
                // being forwarded.
                if (listener != null && position >= 0 && items != null && position < items.size()) {
                    CardItem item = items.get(position);
                    listener.onItemBound(position, exposableView, item);
                }
            }

            @Override
            public void onStateChanged(RecyclerView recyclerView, int state) {
                if (listener != null) {
                    listener.onItemScrolled(recyclerView, state);
                }
            }
        });
    }

    @Override
    public ChildLayoutParams b() {
        return null;
    }

    @Override
    public void b(UGenWidget child) {
        // Null children are ignored; a non-null child is added to children, and to itemMap only
        // when hu() is non-null.
        if (child == null) {
            return;
        }
        children.add(child);
        if (child.hu() != null) {
            itemMap.put(child.hu().hashCode(), child.yy());
        }
    }

    @Override
    public void b(String k, String vStr) {
        super.b(k, vStr);
        // Only "layoutType" is handled here; other keys are left to the superclass.
        switch (k) {
            case "layoutType":
                if (!TextUtils.equals("grid", vStr)) {
                    // Creates a new dj each time a non-"grid" value arrives; "grid" leaves any
                    // earlier manager in place.
                    layoutManager = new dj(context);
                }
                break;
        }
    }

    @Override
    public void b(ViewGroup.LayoutParams params) {

    }

    @Override
    public void b(UGenWidget child, ViewGroup.LayoutParams params) {
        // params is not used; the child is recorded in children and itemMap as in the one-argument
        // overload.
        children.add(child);
        if (child.hu() != null) {
            itemMap.put(child.hu().hashCode(), child.yy());
        }
    }

    public interface RecyclerEventListener {
        void onItemScrolled(RecyclerView recyclerView, int state);

        void onScrollStart();

        void onItemRangeInserted(int scrollX, int scrollY);

        void onItemBound(int position, View exposableView, CardItem item);
    }

    /**
     * Adds spacing around each row; its ExposableView methods do nothing and getExposureView
     * returns null, so ItemVisibilityTracker would skip it as a candidate.
     */
    public static class SpaceItemDecoration extends RecyclerView.jk implements CardAdapter.ExposableView {
        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void b(Rect outRect, View view, RecyclerView parent, RecyclerView.jp state) {
            super.b(outRect, view, parent, state);
            // 设置左右底间距
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            // 设置顶部间距
            if (parent.bi(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onExposed() {
        }

        @Override
        public void onHidden() {

        }

        @Override
        public View getExposureView() {
            return null;
        }
    }

    public void notifyItemChanged(int index, Object payload) {
        if (adapter != null) {
            // The payload is stored on the adapter before the change call that also receives it.
            adapter.setPayload(payload);
            adapter.b(index, payload);
        }
    }
}

/*
 * Feeds a list of CardItem records into a recycler, turning each item type into a widget tree
 * built from a template and filling that tree from the item's JSON. Holder creation looks up the
 * template for the view type, builds the widget and sets its layout params, and falls back to a
 * blank placeholder when no widget results. Binding pushes the item's JSON down the whole widget
 * tree, then resolves each leaf's property templates against that JSON and reapplies them.
 * Templates and items must be set before the recycler asks for holders or counts. Shown and hidden
 * events reach the ItemListener from holders and from the first bind of position 0.
 */
package app.feed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.g.UGenWidgetGroup;
import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ugeno.model.ActionHandler;
import app.ugeno.model.ComponentRenderer;
import app.ugeno.model.LayoutNode;
import app.ugeno.model.TouchListener;
import app.ugeno.model.WidgetEventListener;
import app.ugeno.parser.TemplateParser;

import org.json.JSONObject;

public class CardAdapter extends RecyclerView.b<RecyclerView.xc> {
    public ItemListener itemListener;
    public ExposableView exposableView;
    public TouchListener viewListener;
    public OnBindListener bindListener;
    // payload matched against partial-bind payloads
    public Object payload;
    // feed marker
    public Marker marker;
    public WidgetEventListener eventListener;
    public ActionHandler actionHandler;

    // view templates by view type
    public Map<Integer, LayoutNode.Template> templates;
    // feed data
    public List<CardItem> items;
    public Context context;
    /**
     * Starts true and is cleared by the first bind of position 0 while an ItemListener is set, so
     * binding reports that item shown only once however often it is rebound.
     */
    public boolean firstBind = true;

    /**
     * Called from partial binding when a payload's string form equals the adapter payload's; full
     * binds never call it.
     */
    public interface OnBindListener {
        void onBind(RecyclerView.xc holder, int position);
    }

    public void setEventListener(WidgetEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * set listener of view
     *
     * @param viewListener view listener
     */
    public void setViewListener(TouchListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * set listener of data
     */
    public void setItemListener(ItemListener dataListener) {
        this.itemListener = dataListener;
    }

    /**
     * feed marker
     */
    public interface Marker {

    }

    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * exposableView view that could be exposable
     */
    public interface ExposableView {

        void onExposed();

        void onHidden();

        View getExposureView();
    }

    /**
     * Keeps the widget tree and its renderer for one card; exposure callbacks forward that widget
     * to the adapter's ItemListener and do nothing when none is set.
     */
    public class CardViewHolder extends RecyclerView.xc implements ExposableView {

        public UGenWidget ugenWidget;
        public ComponentRenderer viewBuilder;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        public void setUgenWidget(UGenWidget ugenWidget) {
            this.ugenWidget = ugenWidget;
        }

        public void setViewBuilder(ComponentRenderer viewBuilder) {
            this.viewBuilder = viewBuilder;
        }

        public UGenWidget getUgenWidget() {
            return this.ugenWidget;
        }

        @Override
        public void onExposed() {
            //  feed data listener
            if (itemListener != null) {
                itemListener.onItemShown(ugenWidget);
            }
        }

        @Override
        public void onHidden() {
            //  feed data listener
            if (itemListener != null) {
                itemListener.onItemHidden(ugenWidget);
            }
        }

        /**
         * The holder built in this adapter always has ugenWidget set before it is returned.
         */
        @Override
        public View getExposureView() {
            return ugenWidget.rl();
        }
    }

    /**
     * Wraps an empty View when the template yields no widget; binding leaves it untouched because
     * it is not a CardViewHolder.
     */
    public class PlaceholderViewHolder extends RecyclerView.xc {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CardAdapter(Context context) {
        this.context = context;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setTemplates(Map<Integer, LayoutNode.Template> templates) {
        this.templates = templates;
    }

    public void setBindListener(OnBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * 绑定CardItem数据
     */
    public void addItems(List<CardItem> data) {
        // Created on the first call; later calls append, so items keep their order across batches.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(data);
    }

    @Override
    public RecyclerView.xc b(ViewGroup parent, int viewType) {
        View child;
        // The view type is the CardItem type returned by b(int), so every type in the data needs
        // an entry in templates.
        LayoutNode.Template template = this.templates.get(viewType);
        ComponentRenderer builder = new ComponentRenderer(context);
        UGenWidget<View> ugenWidget = builder.buildView(template);
        builder.applyData(ugenWidget);
        // A null widget leads to a bare View wrapped in PlaceholderViewHolder instead of a card.
        if (ugenWidget != null) {
            ugenWidget.b(new ViewGroup.LayoutParams(ugenWidget.rm(), ugenWidget.xz()));
            child = ugenWidget.rl();
            CardViewHolder holder = new CardViewHolder(child);
            // The holder keeps the widget and builder, so each later bind reuses this same widget
            // tree instead of building a new one.
            holder.setUgenWidget(ugenWidget);
            holder.setViewBuilder(builder);
            return holder;
        }
        child = new View(this.context);
        return new PlaceholderViewHolder(child);
    }

    @Override
    public int b(int position) {
        // Each position's view type is its item's stored type, which holder creation uses to pick
        // the template.
        return items.get(position).getType();
    }

    @Override
    public void b(RecyclerView.xc holder, int position, List<Object> payloads) {
        // Without payloads this is a full rebind through the two-argument overload.
        if (payloads == null || payloads.isEmpty()) {
            b(holder, position);
            return;
        }
        // Each payload whose string form equals the adapter payload's triggers bindListener once,
        // so two matching payloads call it twice; with no adapter payload set, nothing is called
        // and no full rebind happens.
        for (Object pl : payloads) {
            if (pl != null && payload != null && TextUtils.equals(pl.toString(), payload.toString())) {
                if (bindListener != null) {
                    bindListener.onBind(holder, position);
                }
            }
        }
    }

    @Override
    public void b(RecyclerView.xc holder, int position) {
        if (holder == null) {
            return;
        }
        // The position must be within items; a null item or a placeholder holder leaves the view
        // as it is.
        CardItem item = items.get(position);

        if (item != null && holder instanceof CardAdapter.CardViewHolder) {
            JSONObject data = item.getData();
            CardAdapter.CardViewHolder viewHolder = ((CardAdapter.CardViewHolder) holder);
            // Layout params are reapplied from the widget on every bind.
            viewHolder.ugenWidget.b(new ViewGroup.LayoutParams(
                    viewHolder.ugenWidget.rm(),
                    viewHolder.ugenWidget.xz()));
            // Every widget first receives the raw JSON, then bindAttributes resolves property
            // templates against that same JSON and refreshes each widget.
            bindDataObject(data, viewHolder.getUgenWidget());
            bindAttributes(context, data, viewHolder.getUgenWidget());
            // Only position 0 is reported shown from binding; other items are reported through
            // CardViewHolder.onExposed.
            if (position == 0) {
                if (itemListener != null) {
                    if (firstBind) {
                        firstBind = false;
                        itemListener.onItemShown(viewHolder.ugenWidget);
                    }
                }
            }

        }
    }

    /**
     * 绑定数据模型到视图模型中
     */
    public void bindDataObject(JSONObject data, UGenWidget ugenWidget) {
        if (ugenWidget == null) {
            return;
        }
        // A group receives the data itself and then recurses into each child, so every node in the
        // tree gets the same JSON object.
        if (ugenWidget instanceof UGenWidgetGroup) {
            ugenWidget.b(data);
            List<UGenWidget> children = ((UGenWidgetGroup) ugenWidget).c();
            if (children != null) {
                if (children.size() > 0) {
                    for (UGenWidget child : children) {
                        bindDataObject(data, child);
                    }
                }
            }
        } else {
            ugenWidget.b(data);
        }
    }

    /**
     * 绑定视图属性数据到视图模型中
     */
    public void bindAttributes(Context context, JSONObject data, UGenWidget ugenWidget) {
        if (ugenWidget == null) {
            return;
        }
        // A group only receives the listeners and is refreshed; unlike a leaf, its own property
        // templates are not resolved here.
        if (ugenWidget instanceof UGenWidgetGroup) {
            ugenWidget.b(eventListener);
            ugenWidget.b(actionHandler);
            ugenWidget.c(true);
            ugenWidget.im();
            List<UGenWidget> children = ((UGenWidgetGroup) ugenWidget).c();
            if (children != null) {
                if (children.size() > 0) {
                    for (UGenWidget child : children) {
                        bindAttributes(context, data, child);
                    }
                }
            }
        } else {
            // Every key in the leaf's property JSON is resolved again on each bind, so a recycled
            // widget takes its values from the new item's data.
            JSONObject props = ugenWidget.t();
            Iterator<String> it = props.keys();
            UGenWidgetGroup viewGroup = ugenWidget.uw();
            UGenWidgetGroup.ChildLayoutParams binder = null;
            // When the leaf has a parent group, the object returned by the parent's b() also
            // receives each resolved key and value together with the context.
            if (viewGroup != null) {
                binder = viewGroup.b();
            }
            while (it.hasNext()) {
                String key = it.next();
                String valueTemplate = props.optString(key);
                String value = TemplateParser.parse(valueTemplate, data);
                ugenWidget.b(key, value);
                // The listeners are set inside the loop, so a leaf with no properties receives
                // neither of them.
                ugenWidget.b(eventListener);
                ugenWidget.b(actionHandler);
                if (binder != null) {
                    binder.b(context, key, value);
                }
            }

            // c(true) and im() run once per leaf, after all of its properties are applied.
            ugenWidget.c(true);
            ugenWidget.im();
        }
    }

    @Override
    public int b() {
        // The count comes straight from items, so addItems must run before the recycler asks for
        // it.
        return items.size();
    }
}

/*
 * Base of a template widget: it holds one node's attributes, events, layout size and links to its
 * parent and listeners, and owns the view it builds. Attribute text is stored into fields by
 * b(key, value) and the template's events by b(Template); im() then pushes those fields onto the
 * view and sets a click listener for onTap, so it has to run after both. A tap calls fire(), which
 * turns each action description into an id, name or data action, executes them in order, then
 * notifies the widget event listener and the UGenListener. Parent links let c() find the root of a
 * tree, and g(id) searches downward.
 */
package com.bytedance.adsdk.ugeno.g;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ugeno.action.Action;
import app.ugeno.action.DataAction;
import app.ugeno.action.IdAction;
import app.ugeno.action.NameAction;
import app.ugeno.listener.NameListener;
import app.ugeno.model.ActionHandler;
import app.ugeno.model.LayoutNode;
import app.ugeno.model.RenderContext;
import app.ugeno.model.TouchListener;
import app.ugeno.model.UGenEvent;
import app.ugeno.model.UGenListener;
import app.ugeno.model.WidgetEventListener;
import app.ugeno.util.ColorParser;
import app.ugeno.util.DimenUtil;

/**
 * A widget of the template engine: one node of a rendered template and the view it makes (g()).
 * Attributes arrive as text through b(key, value); im() applies them to the view.
 */
public abstract class UGenWidget<T extends View> {
    /**
     * The event name whose presence makes im() install a click listener.
     */
    public static final String EVENT_TAP = "onTap";

    public final Context context;
    /**
     * Built by g() in the constructor; the view im() styles and rl() returns.
     */
    public View view;
    public RenderContext renderContext;
    public ActionHandler actionHandler;
    public WidgetEventListener widgetEventListener;
    public TouchListener touchListener;
    /**
     * Told the name of each "name" action.
     */
    public List<NameListener> nameListeners = new ArrayList<>();
    /**
     * Border colour, corner radius (px) and border width (px).
     */
    public int borderColor;
    public float borderRadius;
    public float borderWidth;
    /**
     * The node's events: name to its list of actions.
     */
    public Map<String, JSONArray> eventActions = new HashMap<>();

    private String id;
    private String name;
    private boolean visible = true;
    private boolean inList;
    /**
     * Pixels, or the LayoutParams constants -1 for match and -2 for wrap as parseDimension gives
     * them; wrap until set.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Transparent also means not set: with no border and no radius, im() then leaves the view's
     * own background alone.
     */
    private int backgroundColor = Color.TRANSPARENT;
    /**
     * -1 means no padding was given, so im() keeps the view's padding.
     */
    private int padding = -1;
    private float alpha = 1f;
    private JSONObject attributes = new JSONObject();
    private JSONObject data;
    private JSONObject meta;
    private LayoutNode.Template template;
    private UGenWidgetGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private UGenListener listener;

    /**
     * g() runs from this constructor, before a subclass's own field initialisers, so an override
     * of g() can rely only on context.
     */
    public UGenWidget(Context context) {
        this.context = context;
        this.view = g();
    }

    /**
     * Makes the widget's view.
     */
    public abstract View g();

    /**
     * Takes one attribute; subclasses take their own and hand the rest here.
     */
    public void b(String key, String value) {
        // An empty key or a null value is ignored, and unknown keys fall through untouched, so
        // subclasses can hand on everything they do not take.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        switch (key) {
            case "id":
                id = value;
                break;
            case "width":
                // The float is truncated, so 10.5px becomes 10, while match and wrap keep -1 and
                // -2.
                width = (int) DimenUtil.parseDimension(context, value);
                break;
            case "height":
                height = (int) DimenUtil.parseDimension(context, value);
                break;
            case "backgroundColor":
                backgroundColor = ColorParser.parseColor(value);
                break;
            case "borderColor":
                borderColor = ColorParser.parseColor(value);
                break;
            case "borderRadius":
                borderRadius = DimenUtil.parseDimension(context, value);
                break;
            case "borderWidth":
                borderWidth = DimenUtil.parseDimension(context, value);
                break;
            case "padding":
                padding = (int) DimenUtil.parseDimension(context, value);
                break;
            case "opacity":
                alpha = Float.parseFloat(value);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the attributes to the view.
     */
    public void im() {
        if (view == null) {
            return;
        }
        // Visibility, alpha and padding are applied again on every call, so im() can be rerun
        // after attributes change.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setAlpha(alpha);
        if (padding >= 0) {
            view.setPadding(padding, padding, padding, padding);
        }
        // A drawable is built only when a non-transparent colour, a border or a radius is set;
        // borderRadius alone gives a transparent rounded shape.
        if (backgroundColor != Color.TRANSPARENT || borderWidth > 0 || borderRadius > 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(borderRadius);
            if (borderWidth > 0) {
                // The stroke width is truncated to whole pixels.
                background.setStroke((int) borderWidth, borderColor);
            }
            view.setBackground(background);
        }
        // The events from b(Template) must already be loaded; without onTap no listener is set
        // here, and one set earlier stays.
        if (eventActions.containsKey(EVENT_TAP)) {
            view.setOnClickListener(v -> fire(EVENT_TAP));
        }
    }

    /**
     * Runs the actions of the event: "data" asks the action handler, "id" sets attributes on the
     * widget with that id, "name" announces a name.
     */
    public void fire(String event) {
        JSONArray actions = eventActions.get(event);
        if (actions == null) {
            return;
        }
        for (int i = 0; i < actions.length(); i++) {
            // Entries that are not JSON objects are skipped.
            JSONObject description = actions.optJSONObject(i);
            if (description == null) {
                continue;
            }
            // A missing type reads as the empty string, so it, like any type other than id or
            // name, becomes a DataAction.
            String type = description.optString("type");
            String actionName = description.optString("action");
            Action action;
            if ("id".equals(type)) {
                action = new IdAction(this, actionName, null);
            } else if ("name".equals(type)) {
                // The name action gets the listeners present now; listeners added to nameListeners
                // later do not reach it.
                action = new NameAction(this, actionName, null);
                ((NameAction) action).listenerList.addAll(nameListeners);
            } else {
                action = new DataAction(this, actionName, null);
            }
            // Param values become strings through optString, so {"n": 3} is passed as "3".
            JSONObject params = description.optJSONObject("params");
            if (params != null) {
                Map<String, String> values = new HashMap<>();
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, params.optString(key));
                }
                action.params = values;
            }
            // Actions run one after another, in list order, on the calling thread.
            action.execute();
        }
        // Listeners are told once per fire, after all actions, even when the event's list was
        // empty.
        if (widgetEventListener != null) {
            widgetEventListener.onWidgetEvent(this);
        }
        if (listener != null) {
            UGenEvent message = new UGenEvent();
            message.setEventType(1);
            message.setWidget(this);
            // The payload names the event, for example {"event": "onTap"}.
            message.setEvent(new JSONObject(java.util.Collections.singletonMap("event", event)));
            listener.onEvent(message);
        }
    }

    /**
     * Paused and resumed with its screen.
     */
    public void jk() {
    }

    public void of() {
    }

    public View rl() {
        return view;
    }

    public int rm() {
        return width;
    }

    public int xz() {
        return height;
    }

    /**
     * The params are kept even while the view is null, and are set on the view only when both
     * exist.
     */
    public void b(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (view != null && params != null) {
            view.setLayoutParams(params);
        }
    }

    public ViewGroup.LayoutParams i() {
        // Built once from width and height and then cached, so width or height attributes set
        // later do not change it.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }
        return layoutParams;
    }

    /**
     * Takes the data the widget is bound to.
     */
    public void b(JSONObject data) {
        this.data = data;
    }

    /**
     * The attributes as the template wrote them.
     */
    public JSONObject t() {
        return attributes;
    }

    public void c(JSONObject attributes) {
        // Null becomes an empty object, so t() never returns null.
        this.attributes = attributes == null ? new JSONObject() : attributes;
    }

    public UGenWidgetGroup uw() {
        return parent;
    }

    public void b(UGenWidgetGroup parent) {
        this.parent = parent;
    }

    public void b(WidgetEventListener listener) {
        this.widgetEventListener = listener;
    }

    public void b(ActionHandler handler) {
        this.actionHandler = handler;
    }

    public ActionHandler l() {
        return actionHandler;
    }

    public void b(TouchListener listener) {
        this.touchListener = listener;
    }

    public void b(UGenListener listener) {
        this.listener = listener;
    }

    public void b(RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    public void b(LayoutNode.Template template) {
        this.template = template;
        if (template != null) {
            // Earlier events are dropped first, and only events whose value is an array are kept.
            eventActions.clear();
            JSONObject events = template.getEvents();
            Iterator<String> names = events.keys();
            while (names.hasNext()) {
                String event = names.next();
                JSONArray actions = events.optJSONArray(event);
                if (actions != null) {
                    eventActions.put(event, actions);
                }
            }
            // An id attribute wins in either order: set before, it blocks this line; set after, it
            // overwrites the template's id.
            if (id == null) {
                id = template.getId();
            }
        }
    }

    public LayoutNode.Template yy() {
        return template;
    }

    /**
     * The kind of item the widget is in a list: its template's id.
     */
    public String hu() {
        return template == null ? null : template.getId();
    }

    /**
     * Marks the widget as shown in a list.
     */
    public void c(boolean inList) {
        this.inList = inList;
    }

    public boolean p() {
        return inList;
    }

    /**
     * The root of the tree the given widget is in.
     */
    public UGenWidget c(UGenWidget widget) {
        // Walks the given widget's parent links, not this widget's own; a null argument gives
        // null.
        UGenWidget root = widget;
        while (root != null && root.uw() != null) {
            root = root.uw();
        }
        return root;
    }

    /**
     * This widget or the first one below it with the id, else null.
     */
    public UGenWidget g(String id) {
        // This widget is checked before any child; TextUtils.equals also lets a null argument
        // match a widget with no id.
        if (TextUtils.equals(this.id, id)) {
            return this;
        }
        if (this instanceof UGenWidgetGroup) {
            for (Object child : ((UGenWidgetGroup<?>) this).c()) {
                UGenWidget found = ((UGenWidget) child).g(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shown unless the (parsed) visibility is "gone", "hidden" or "false".
     */
    public void dj(String visibility) {
        // Any other text, null included, means visible; the change reaches the view on the next
        // im().
        visible = !("gone".equals(visibility) || "hidden".equals(visibility) || "false".equals(visibility));
    }

    public boolean tl() {
        return visible;
    }

    public void bi(String name) {
        this.name = name;
    }

    public String ka() {
        return name;
    }

    public void g(JSONObject meta) {
        this.meta = meta;
    }
}

package app.zenvivex.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.OooO00o_2;
import com.bytedance.adsdk.ugeno.g.OooO0OO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.zenvivex.listener.NameListener;
import app.zenvivex.parser.TemplateParser;

import binding.DataBinder;

import org.json.JSONObject;

/**
 * Builds a widget tree from layout templates through ComponentRegistry. Attribute values are
 * resolved against json, and rootWidget is overwritten by each completed build.
 */
public class ComponentRenderer {

    public Context context;
    public ActionHandler delegate;
    public TouchListener touchListener;
    public LayoutNode layoutNode;
    public JSONObject json;
    public RenderContext renderContext;

    public String componentName;

    public JSONObject pendingJson;
    public boolean cacheEnabled = true;
    public boolean autoInflate = false;

    public ComponentRenderer(Context context) {
        this.context = context;
    }
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
    public OooO0OO<View> rootWidget;

    public void setWidgetEventListener(WidgetEventListener listener) {
        widgetEventListener = listener;
    }

    public WidgetEventListener widgetEventListener;
    public UGenListener renderListener;
    public List<NameListener> nameListeners = new ArrayList<>();

    public void addNameListener(NameListener listener) {
        nameListeners.add(listener);
    }

    /**
     * Wraps the handler in a DataBinder that takes pendingJson, cacheEnabled and autoInflate as
     * they are now, so set those first. Events are only copied if a layout already exists; render
     * calls refresh them.
     */
    public void setDelegate(ActionHandler delegate) {
        DataBinder dataBinder = new DataBinder(delegate);
        dataBinder.setPendingJson(pendingJson);
        dataBinder.setCacheEnabled(cacheEnabled);
        dataBinder.setAutoInflate(autoInflate);

        if (layoutNode != null) {
            dataBinder.setEvents(layoutNode.getEvents());
        }
        this.delegate = dataBinder;
    }

    public OooO0OO<View> buildView(LayoutNode.Template template) {
        rootWidget = buildNode(template, null);
        return rootWidget;
    }
    /**
     * Unlike buildNode, this also passes layout meta and child order, and it applies the parent
     * parser result before children are built.
     */
    public OooO0OO<View> buildChildView(LayoutNode.Template template, OooO0OO<View> parent) {
        if (!LayoutNode.isValid(template)) return null;

        String componentName = template.getName();
        ComponentFactory factory = ComponentRegistry.getComponent(componentName);
        // An unknown component name gives null, and the calling parent then leaves that child out.
        if (factory == null) {
            new StringBuilder().append("not found component ").append(componentName);
            return null;
        }
        OooO0OO widget = factory.create(context);
        if (widget == null) return null;
        JSONObject attrs = template.getAttributes();
        String visibility = template.getVisibility();
        widget.dj(TemplateParser.parse(visibility, this.json));
        widget.bi(componentName);
        widget.c(attrs);
        widget.b(template);
        // Needs layoutNode to be set, which render and renderWithData do before building.
        widget.g(layoutNode.getMeta());
        widget.b(renderContext);

        Iterator<String> keys = attrs.keys();

        // A parser exists only under an OooO00o_2 parent. Every resolved attribute is fed to it,
        // and its result is handed back to the widget after the last key.
        OooO00o_2 iParent = null;
        OooO00o_2.OooO00o_3 parser = null;
        if (parent instanceof OooO00o_2) {
            iParent = (OooO00o_2) parent;
            parser = iParent.b();
            widget.b(iParent);
        }


        while (keys.hasNext()) {
            String key = keys.next();
            String attr = attrs.optString(key);
            // Resolved against this.json, so json must hold the data before building.
            attr = TemplateParser.parse(attr, json);

            widget.b(key, attr);

            if (parser != null) {
                parser.b(context, key, attr);
            }
        }
        if (parser != null) {
            widget.b(parser.b());
        }
        if (widget instanceof OooO00o_2) {
            List<LayoutNode.Template> slots = template.getChildren();

            if (slots != null && slots.size() > 0) {

                if (TextUtils.equals(widget.ka(), "Swiper")) {
                    slots.size();
                }

                // Children whose tl() is false are dropped instead of added.
                for (LayoutNode.Template slot : slots) {
                    OooO0OO<View> subWidget = buildChildView(slot, widget);
                    if (subWidget != null) {
                        boolean isVisible = subWidget.tl();
                        if (!isVisible) continue;
                        OooO00o_2 oParent = (OooO00o_2) widget;
                        oParent.b(subWidget, subWidget.i());
                    }
                }
            } else {
                // A RecyclerLayout with no template children falls back to the layout's recycler
                // templates.
                if (TextUtils.equals(widget.ka(), "RecyclerLayout")) {
                    List<LayoutNode.Template> recyclerDefaultResult = layoutNode.getRecyclerTemplates();

                    if (recyclerDefaultResult != null && recyclerDefaultResult.size() > 0) {
                        for (LayoutNode.Template slot : recyclerDefaultResult) {
                            OooO0OO<View> subWidget = buildChildView(slot, widget);
                            if (subWidget != null) {
                                boolean isVisible = subWidget.tl();
                                if (!isVisible) continue;
                                OooO00o_2 oParent = (OooO00o_2) widget;
                                oParent.b(subWidget);

                            }
                        }
                    }
                }
                // containers without own children are returned without becoming the root widget
                return widget;
            }

        }

        // Nested calls assign this too. The outermost call assigns last, and callers also store
        // the return value.
        rootWidget = widget;

        return widget;
    }

    /**
     * Same tree build as buildChildView, but the parent parser result is applied only after this
     * widget's children are built.
     */
    public OooO0OO<View> buildNode(LayoutNode.Template template, OooO0OO<View> parent) {
        if (!LayoutNode.isValid(template)) return null;

        String componentName = template.getName();
        ComponentFactory factory = ComponentRegistry.getComponent(componentName);
        if (factory == null) {
            new StringBuilder().append("not found component ").append(componentName);
            return null;
        }
        OooO0OO widget = factory.create(context);
        if (widget == null) return null;
        widget.dj(TemplateParser.parse(template.getVisibility(), this.json));
        widget.bi(componentName);
        widget.c(template.getAttributes());
        widget.b(template);
        widget.b(renderContext);

        OooO00o_2.OooO00o_3 parser = null;
        if (parent instanceof OooO00o_2) {
            OooO00o_2 iParent = (OooO00o_2) parent;
            widget.b(iParent);
            parser = iParent.b();
        }

        Iterator<String> keys = template.getAttributes().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String attr = TemplateParser.parse(template.getAttributes().optString(key), json);

            widget.b(key, attr);

            if (parser != null) {
                parser.b(context, key, attr);
            }
        }
        if (widget instanceof OooO00o_2) {
            List<LayoutNode.Template> slots = template.getChildren();

            if (slots == null || slots.size() <= 0) {
                if (TextUtils.equals(widget.ka(), "RecyclerLayout")) {
                    List<LayoutNode.Template> recyclerDefaultResult = layoutNode.getRecyclerTemplates();

                    if (recyclerDefaultResult != null && recyclerDefaultResult.size() > 0) {
                        for (LayoutNode.Template slot : recyclerDefaultResult) {
                            OooO0OO<View> subWidget = buildNode(slot, widget);
                            if (subWidget != null && subWidget.tl()) {
                                ((OooO00o_2) widget).b(subWidget);
                            }
                        }
                    }
                }
                if (parser != null) {
                    widget.b(parser.b());
                }
                // containers without own children skip the root assignment
                return widget;
            }

            if (TextUtils.equals(widget.ka(), "Swiper")) {
                slots.size();
            }

            for (LayoutNode.Template slot : slots) {
                OooO0OO<View> subWidget = buildNode(slot, widget);
                if (subWidget != null && subWidget.tl()) {
                    ((OooO00o_2) widget).b(subWidget);
                }
            }
        }
        if (parser != null) {
            widget.b(parser.b());
        }

        rootWidget = widget;

        return widget;
    }

    /**
     * Uses the current json as data and attaches no delegate or listeners. With renderListener
     * set, the root template must yield a widget.
     */
    public OooO0OO<View> render(JSONObject json) {
        if (renderListener != null) renderListener.onPreRender();
        layoutNode = new LayoutNode(json, this.json);
        if (delegate instanceof DataBinder) {
            ((DataBinder) delegate).setEvents(layoutNode.getEvents());
        }
        rootWidget = buildNode(layoutNode.getRoot(), null);

        if (renderListener != null) {
            renderListener.onRendered();
            rootWidget.b(renderListener);
        }
        return rootWidget;
    }

    public OooO0OO<View> renderWithData(JSONObject json, JSONObject data, JSONObject enums) {
        // Set before LayoutNode and attribute parsing, because both read this.json.
        this.json = data;
        if (renderListener != null) renderListener.onPreRender();
        layoutNode = new LayoutNode(json, this.json, enums);
        if (delegate instanceof DataBinder) {
            ((DataBinder) delegate).setEvents(layoutNode.getEvents());
        }
        rootWidget = buildChildView(layoutNode.getRoot(), null);

        if (renderListener != null) {
            renderListener.onRendered();
            rootWidget.b(renderListener);
        }

        // Attaches delegate and listeners, which the build step alone does not do.
        bindWidgetRecursive(rootWidget);
        return rootWidget;
    }

    /**
     * Pushes data depth-first, a container before its children.
     */
    public void bindData(OooO0OO widget, JSONObject data) {
        if (widget == null) return;
        if (widget instanceof OooO00o_2) {
            widget.b(data);
            List subWidgets = ((OooO00o_2) widget).c();

            if (subWidgets != null && subWidgets.size() > 0) {
                for (OooO0OO subWidget : (List<OooO0OO>) subWidgets) {
                    bindData(subWidget, data);
                }
            }
        } else {
            widget.b(data);
        }
    }

    /**
     * Re-resolves attributes against the current json. Only widgets with a parent are re-resolved;
     * the root is just descended into.
     */
    public void applyData(OooO0OO widget) {
        if (widget == null) return;
        OooO00o_2 parentWidget = widget.uw();
        if (parentWidget != null) {
            OooO00o_2.OooO00o_3 parser;
            parser = parentWidget.b();
            JSONObject attrs = widget.t();
            Iterator<String> keys = attrs.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String attr = attrs.optString(key);
                attr = TemplateParser.parse(attr, json);
                widget.b(key, attr);
                parser.b(context, key, attr);
            }
            widget.b(parser.b());
        }

        if (widget instanceof OooO00o_2) {
            List subWidgets = ((OooO00o_2) widget).c();
            if (subWidgets != null && subWidgets.size() > 0) {
                for (OooO0OO subWidget : (List<OooO0OO>) subWidgets) {
                    applyData(subWidget);
                }
            }
        }
    }

    /**
     * Order matters: json is replaced before rebinding, because attribute resolution reads it.
     * Event type 0 with the root is sent last.
     */
    public void update(JSONObject json) {
        if (renderListener != null) renderListener.onRefresh();
        this.json = json;
        bindData(rootWidget, json);
        bindWidgetRecursive(rootWidget);

        if (renderListener != null) {
            UGenEvent message = new UGenEvent();
            message.setEventType(0);
            message.setWidget(rootWidget);
            renderListener.onEvent(message);
        }

    }

    public void reset() {
    }

    /**
     * Re-resolves attributes and re-attaches handlers for the whole tree. The parent parser result
     * and im() run after all children, so a container's im() follows its descendants'.
     */
    public final void bindWidgetRecursive(OooO0OO rootWidget) {
        if (rootWidget == null) return;

        JSONObject attrs = rootWidget.t();

        Iterator<String> keys = attrs.keys();
        OooO00o_2.OooO00o_3 parser = null;
        OooO00o_2 parentWidget = rootWidget.uw();
        if (parentWidget != null) {
            parser = parentWidget.b();

        }

        while (keys.hasNext()) {
            String key = keys.next();
            String attr = attrs.optString(key);
            attr = TemplateParser.parse(attr, json);
            rootWidget.b(key, attr);
            if (parser != null) {
                parser.b(context, key, attr);
            }

        }

        rootWidget.b(widgetEventListener);
        rootWidget.b(delegate);
        rootWidget.b(touchListener);
        rootWidget.nameListeners = nameListeners;


        if (rootWidget instanceof OooO00o_2) {
            List subWidgets = ((OooO00o_2) rootWidget).c();
            if (subWidgets != null && subWidgets.size() > 0) {
                for (OooO0OO subWidget : (List<OooO0OO>) subWidgets) {
                    bindWidgetRecursive(subWidget);
                }
            }
        }
        if (parser != null) {
            rootWidget.b(parser.b());
        }


        rootWidget.im();
    }

    public void init(String type, RenderContext renderContext) {
        this.renderContext = renderContext;
        componentName = type;

        // A null context leaves the existing json in place.
        if (renderContext != null)
            this.json = renderContext.getDataJson();
    }
}

/*
 * Turns a layout template into a tree of UGenWidget objects and keeps that tree bound to a JSON
 * data object. render and renderWithData build a LayoutNode from the template JSON. They then walk
 * its templates recursively, creating each widget through a ComponentRegistry factory, and return
 * the root. renderWithData, and later update, run bindWidgetRecursive to attach listeners and the
 * delegate. The json field is shared by every step: each attribute and visibility string is
 * resolved against whatever it holds at that moment.
 */
package app.ugeno.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidgetGroup;
import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ugeno.listener.NameListener;
import app.ugeno.parser.TemplateParser;

import binding.DataBinder;

import org.json.JSONObject;

public class ComponentRenderer {

    public Context context;
    public ActionHandler delegate;
    public TouchListener touchListener;
    public LayoutNode layoutNode;
    /**
     * Set by init, renderWithData and update; every TemplateParser.parse call here reads it.
     */
    public JSONObject json;
    public RenderContext renderContext;

    public String componentName;

    /**
     * Copied into the DataBinder only inside setDelegate, like cacheEnabled and autoInflate, so
     * these three must be set before setDelegate to take effect.
     */
    public JSONObject pendingJson;
    public boolean cacheEnabled = true;
    public boolean autoInflate = false;

    public ComponentRenderer(Context context) {
        this.context = context;
    }
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
    /**
     * The build methods also assign this as they return, but the outermost call finishes last, and
     * render, renderWithData and buildView overwrite it with the tree root.
     */
    public UGenWidget<View> rootWidget;

    public void setWidgetEventListener(WidgetEventListener listener) {
        widgetEventListener = listener;
    }

    public WidgetEventListener widgetEventListener;
    public UGenListener renderListener;
    /**
     * bindWidgetRecursive gives every widget this same list instance, not a copy, so listeners
     * added later reach widgets bound earlier.
     */
    public List<NameListener> nameListeners = new ArrayList<>();

    public void addNameListener(NameListener listener) {
        nameListeners.add(listener);
    }

    /**
     * Stores a DataBinder wrapping the handler, not the handler itself; if a layout already exists
     * its events are copied in now, otherwise render or renderWithData set them later.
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

    public UGenWidget<View> buildView(LayoutNode.Template template) {
        rootWidget = buildNode(template, null);
        return rootWidget;
    }
    /**
     * Used by renderWithData. Unlike buildNode, it also passes layoutNode's metadata to each
     * widget, so layoutNode must already exist. It also hands the parser result back before the
     * children are built.
     */
    public UGenWidget<View> buildChildView(LayoutNode.Template template, UGenWidget<View> parent) {
        // Invalid templates, unknown names and factories returning null all give null, which the
        // parent loop treats as no child.
        if (!LayoutNode.isValid(template)) return null;

        String componentName = template.getName();
        ComponentFactory factory = ComponentRegistry.getComponent(componentName);
        if (factory == null) {
            new StringBuilder().append("not found component ").append(componentName);
            return null;
        }
        UGenWidget widget = factory.create(context);
        if (widget == null) return null;
        JSONObject attrs = template.getAttributes();
        String visibility = template.getVisibility();
        widget.dj(TemplateParser.parse(visibility, this.json));
        widget.bi(componentName);
        widget.c(attrs);
        widget.b(template);
        widget.g(layoutNode.getMeta());
        widget.b(renderContext);

        Iterator<String> keys = attrs.keys();

        // A parser exists only under an UGenWidgetGroup parent. Every resolved attribute is fed to it,
        // and its result is handed back to the widget after the last key.
        UGenWidgetGroup iParent = null;
        UGenWidgetGroup.ChildLayoutParams parser = null;
        if (parent instanceof UGenWidgetGroup) {
            iParent = (UGenWidgetGroup) parent;
            parser = iParent.b();
            widget.b(iParent);
        }


        while (keys.hasNext()) {
            String key = keys.next();
            String attr = attrs.optString(key);
            // The widget receives the resolved string, not the raw template text.
            attr = TemplateParser.parse(attr, json);

            widget.b(key, attr);

            if (parser != null) {
                parser.b(context, key, attr);
            }
        }
        if (parser != null) {
            widget.b(parser.b());
        }
        if (widget instanceof UGenWidgetGroup) {
            // Children come from the template; only when it has none does a RecyclerLayout fall
            // back to the layout's recycler templates.
            List<LayoutNode.Template> slots = template.getChildren();

            if (slots != null && slots.size() > 0) {

                if (TextUtils.equals(widget.ka(), "Swiper")) {
                    slots.size();
                }

                for (LayoutNode.Template slot : slots) {
                    UGenWidget<View> subWidget = buildChildView(slot, widget);
                    if (subWidget != null) {
                        boolean isVisible = subWidget.tl();
                        // Children whose tl() returns false are built but not attached.
                        if (!isVisible) continue;
                        UGenWidgetGroup oParent = (UGenWidgetGroup) widget;
                        oParent.b(subWidget, subWidget.i());
                    }
                }
            } else {
                if (TextUtils.equals(widget.ka(), "RecyclerLayout")) {
                    List<LayoutNode.Template> recyclerDefaultResult = layoutNode.getRecyclerTemplates();

                    if (recyclerDefaultResult != null && recyclerDefaultResult.size() > 0) {
                        for (LayoutNode.Template slot : recyclerDefaultResult) {
                            UGenWidget<View> subWidget = buildChildView(slot, widget);
                            if (subWidget != null) {
                                boolean isVisible = subWidget.tl();
                                if (!isVisible) continue;
                                UGenWidgetGroup oParent = (UGenWidgetGroup) widget;
                                oParent.b(subWidget);

                            }
                        }
                    }
                }
                // containers without own children are returned without becoming the root widget
                return widget;
            }

        }

        // Reached for leaf widgets and for containers that had children; nested calls assign it
        // too, but the outer call's widget is written last.
        rootWidget = widget;

        return widget;
    }

    /**
     * Recursive builder used by render and buildView. Each call creates one widget and applies its
     * resolved attributes, also feeding them to the parent's parser. It then builds the children
     * depth first and finally hands the parser result back to the widget.
     */
    public UGenWidget<View> buildNode(LayoutNode.Template template, UGenWidget<View> parent) {
        if (!LayoutNode.isValid(template)) return null;

        String componentName = template.getName();
        ComponentFactory factory = ComponentRegistry.getComponent(componentName);
        if (factory == null) {
            new StringBuilder().append("not found component ").append(componentName);
            return null;
        }
        UGenWidget widget = factory.create(context);
        if (widget == null) return null;
        widget.dj(TemplateParser.parse(template.getVisibility(), this.json));
        widget.bi(componentName);
        widget.c(template.getAttributes());
        widget.b(template);
        widget.b(renderContext);

        // Only a UGenWidgetGroup parent supplies a parser; for the root, attributes reach the
        // widget alone.
        UGenWidgetGroup.ChildLayoutParams parser = null;
        if (parent instanceof UGenWidgetGroup) {
            UGenWidgetGroup iParent = (UGenWidgetGroup) parent;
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
        if (widget instanceof UGenWidgetGroup) {
            List<LayoutNode.Template> slots = template.getChildren();

            // A container without its own children: a RecyclerLayout gets the recycler templates
            // as children, then the parser result is applied and the method returns early.
            if (slots == null || slots.size() <= 0) {
                if (TextUtils.equals(widget.ka(), "RecyclerLayout")) {
                    List<LayoutNode.Template> recyclerDefaultResult = layoutNode.getRecyclerTemplates();

                    if (recyclerDefaultResult != null && recyclerDefaultResult.size() > 0) {
                        for (LayoutNode.Template slot : recyclerDefaultResult) {
                            UGenWidget<View> subWidget = buildNode(slot, widget);
                            if (subWidget != null && subWidget.tl()) {
                                ((UGenWidgetGroup) widget).b(subWidget);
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
                UGenWidget<View> subWidget = buildNode(slot, widget);
                if (subWidget != null && subWidget.tl()) {
                    ((UGenWidgetGroup) widget).b(subWidget);
                }
            }
        }
        // Applied after the children, once every attribute key has been fed to the parser.
        if (parser != null) {
            widget.b(parser.b());
        }

        rootWidget = widget;

        return widget;
    }

    /**
     * Builds a fresh LayoutNode on each call from the current json. Unlike renderWithData, it does
     * not run bindWidgetRecursive, so listeners and the delegate are not attached here.
     */
    public UGenWidget<View> render(JSONObject json) {
        if (renderListener != null) renderListener.onPreRender();
        layoutNode = new LayoutNode(json, this.json);
        // A delegate installed by setDelegate is a DataBinder, so its events are replaced with
        // those of the new layout.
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

    /**
     * Stores data first so that the LayoutNode and every attribute parse use it; enums goes only
     * to the LayoutNode.
     */
    public UGenWidget<View> renderWithData(JSONObject json, JSONObject data, JSONObject enums) {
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

        // Second pass over the finished tree that reparses attributes and attaches listeners, the
        // delegate and the name listener list.
        bindWidgetRecursive(rootWidget);
        return rootWidget;
    }

    /**
     * Pushes the same data object into every widget, each container before its children; attribute
     * strings are not reparsed here.
     */
    public void bindData(UGenWidget widget, JSONObject data) {
        if (widget == null) return;
        if (widget instanceof UGenWidgetGroup) {
            widget.b(data);
            List subWidgets = ((UGenWidgetGroup) widget).c();

            if (subWidgets != null && subWidgets.size() > 0) {
                for (UGenWidget subWidget : (List<UGenWidget>) subWidgets) {
                    bindData(subWidget, data);
                }
            }
        } else {
            widget.b(data);
        }
    }

    /**
     * Reparses each widget's stored attributes against json and feeds them to its parent's parser.
     * A widget without a parent, such as the root, skips this step, but its children are still
     * visited.
     */
    public void applyData(UGenWidget widget) {
        if (widget == null) return;
        UGenWidgetGroup parentWidget = widget.uw();
        if (parentWidget != null) {
            UGenWidgetGroup.ChildLayoutParams parser;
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

        if (widget instanceof UGenWidgetGroup) {
            List subWidgets = ((UGenWidgetGroup) widget).c();
            if (subWidgets != null && subWidgets.size() > 0) {
                for (UGenWidget subWidget : (List<UGenWidget>) subWidgets) {
                    applyData(subWidget);
                }
            }
        }
    }

    /**
     * json is replaced before bindData and bindWidgetRecursive so both see the new data. The
     * listener gets onRefresh first and, at the end, an event of type 0 carrying the root widget.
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
     * Depth first: a widget's attributes are reparsed and fed to its parent's parser, and
     * listeners and the delegate are attached. Its children are processed next, then the parser
     * result is applied and im() is called, so a container's im() runs after all of its
     * children's.
     */
    public final void bindWidgetRecursive(UGenWidget rootWidget) {
        if (rootWidget == null) return;

        JSONObject attrs = rootWidget.t();

        Iterator<String> keys = attrs.keys();
        UGenWidgetGroup.ChildLayoutParams parser = null;
        UGenWidgetGroup parentWidget = rootWidget.uw();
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


        if (rootWidget instanceof UGenWidgetGroup) {
            List subWidgets = ((UGenWidgetGroup) rootWidget).c();
            if (subWidgets != null && subWidgets.size() > 0) {
                for (UGenWidget subWidget : (List<UGenWidget>) subWidgets) {
                    bindWidgetRecursive(subWidget);
                }
            }
        }
        if (parser != null) {
            rootWidget.b(parser.b());
        }


        rootWidget.im();
    }

    /**
     * A null renderContext still replaces the stored one but leaves json unchanged; otherwise json
     * becomes its data JSON.
     */
    public void init(String type, RenderContext renderContext) {
        this.renderContext = renderContext;
        componentName = type;

        if (renderContext != null)
            this.json = renderContext.getDataJson();
    }
}

/*
 * Keeps a list of child widgets and mirrors it into this widget's view hierarchy. b(child) appends
 * the child, detaches the child's view from any former parent and adds it to this group's view
 * with the params read from child.i(). The two-argument b hands the given params to the child
 * first, then does the same. ChildLayoutParams turns width, height and margin attributes into
 * MarginLayoutParams.
 */
package com.bytedance.adsdk.ugeno.g;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ugeno.util.DimenUtil;

/**
 * A widget holding child widgets in its view group.
 */
public abstract class UGenWidgetGroup<T extends ViewGroup> extends UGenWidget<T> {
    /**
     * Kept in insertion order; a child is appended even when it has no view or this widget's view
     * is not a ViewGroup, so this list can hold more entries than the view has children.
     */
    public List<UGenWidget> children = new ArrayList<>();

    public UGenWidgetGroup(Context context) {
        super(context);
    }

    public List<UGenWidget> c() {
        return children;
    }

    /**
     * Adds the child with the given layout.
     */
    public void b(UGenWidget child, ViewGroup.LayoutParams params) {
        // Passed to the child before b(child) runs, which then reads the child's params through
        // i() and hands them to addView.
        child.b(params);
        b(child);
    }

    /**
     * Adds the child and its view, with the layout its attributes asked for.
     */
    public void b(UGenWidget child) {
        ViewGroup.LayoutParams params = child.i();
        children.add(child);
        View childView = child.rl();
        if (childView != null && view instanceof ViewGroup) {
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // still attached elsewhere, so the view is removed from its old parent first.
            if (childView.getParent() instanceof ViewGroup) {
                ((ViewGroup) childView.getParent()).removeView(childView);
            }
            ((ViewGroup) view).addView(childView, params);
        }
    }

    /**
     * Reads the layout attributes of this widget's children.
     */
    public ChildLayoutParams b() {
        // Returns fresh defaults on each call: width and height wrap content, all margins zero.
        return new ChildLayoutParams();
    }

    /**
     * A child's size and margins, in px (-1 fills the parent, -2 wraps the content).
     */
    public static class ChildLayoutParams {
        public float b = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float c = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float im;
        public float dj;
        public float bi;
        public float of;

        public void b(Context context, String key, String value) {
            // A null key or value leaves every field unchanged; unknown keys reach default and are
            // ignored.
            if (key == null || value == null) {
                return;
            }
            switch (key) {
                case "width":
                    b = DimenUtil.parseDimension(context, value);
                    break;
                case "height":
                    c = DimenUtil.parseDimension(context, value);
                    break;
                case "marginLeft":
                    im = DimenUtil.parseDimension(context, value);
                    break;
                case "marginRight":
                    dj = DimenUtil.parseDimension(context, value);
                    break;
                case "marginTop":
                    bi = DimenUtil.parseDimension(context, value);
                    break;
                case "marginBottom":
                    of = DimenUtil.parseDimension(context, value);
                    break;
                case "margin":
                    // The shorthand sets all four margins; a side key read after it overrides one
                    // side, but a margin read after a side key overwrites that side, so attribute
                    // order matters.
                    im = dj = bi = of = DimenUtil.parseDimension(context, value);
                    break;
                default:
                    break;
            }
        }

        public ViewGroup.LayoutParams b() {
            // The casts truncate toward zero, so a parsed 12.7 px becomes 12, while the -1 and -2
            // sentinels pass through unchanged. setMargins takes left, top, right, bottom, hence
            // the order im, bi, dj, of.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) b, (int) c);
            params.setMargins((int) im, (int) bi, (int) dj, (int) of);
            return params;
        }
    }
}

package com.bytedance.adsdk.ugeno.g;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.zenvivex.util.DimenUtil;

/**
 * A widget holding child widgets in its view group.
 */
public abstract class OooO00o_2<T extends ViewGroup> extends OooO0OO<T> {
    public List<OooO0OO> b_5 = new ArrayList<>();

    public OooO00o_2(Context context) {
        super(context);
    }

    public List<OooO0OO> c() {
        return b_5;
    }

    /**
     * Adds the child with the given layout.
     */
    public void b(OooO0OO child, ViewGroup.LayoutParams params) {
        child.b(params);
        b(child);
    }

    /**
     * Adds the child and its view, with the layout its attributes asked for.
     */
    public void b(OooO0OO child) {
        ViewGroup.LayoutParams params = child.i();
        b_5.add(child);
        View view = child.rl();
        if (view != null && dj_3 instanceof ViewGroup) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) dj_3).addView(view, params);
        }
    }

    /**
     * Reads the layout attributes of this widget's children.
     */
    public OooO00o_3 b() {
        return new OooO00o_3();
    }

    /**
     * A child's size and margins, in px (-1 fills the parent, -2 wraps the content).
     */
    public static class OooO00o_3 {
        public float b = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float c = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float im;
        public float dj;
        public float bi;
        public float of;

        public void b(Context context, String key, String value) {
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
                    im = dj = bi = of = DimenUtil.parseDimension(context, value);
                    break;
                default:
                    break;
            }
        }

        public ViewGroup.LayoutParams b() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) b, (int) c);
            params.setMargins((int) im, (int) bi, (int) dj, (int) of);
            return params;
        }
    }
}

/*
 * Builds a Swiper view whose pages repeat one child template once for each entry of a JSON data
 * list. Attributes arrive as key/value strings through b(String, String) and are stored in fields.
 * im() then passes them to the Swiper in a single call chain, clears its pages, renders the
 * template against each data item and adds the result. Attributes and the template child must
 * therefore be supplied before im() runs.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidgetGroup;
import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.swiper.Swiper;

import app.ugeno.model.ComponentRenderer;

import app.ugeno.util.ColorParser;
import app.ugeno.util.DimenUtil;
import app.ugeno.util.JsonArrayParser;
import app.ugeno.util.ValueParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwiperComponent extends UGenWidgetGroup<Swiper> {
    /**
     * Set from the "dataList" attribute; when it is null or empty, im() leaves the Swiper
     * unconfigured and adds no pages.
     */
    public JSONArray dataList;
    public UGenWidget template;

    public boolean loop = true;
    public boolean autoplay = true;
    /**
     * The margins hold the value returned by DimenUtil.dpToPx, and im() truncates them to int.
     */
    public float pageMargin;
    public float previousMargin;
    public float nextMargin;
    public float pageCount;
    public float delayStart = 0;
    public float speed = 2000;
    public String effect = "normal";
    public boolean indicator= true;
    public int indicatorColor = Color.parseColor("#666666");
    public int indicatorSelectedColor = Color.parseColor("#ffffff");
    public String direction;

    public SwiperComponent(Context context) {
        super(context);
    }

    @Override
    public void b(JSONObject jsonObject) {
    }

    @Override
    public View g() {
        view = new Swiper(context);
        ((Swiper) view).setWidget(this);
        return view;
    }

    @Override
    public void im() {
        super.im();
        // A child template set through b(UGenWidget) is needed whenever dataList is non-empty,
        // since the loop dereferences it for every item.
        if (dataList != null && dataList.length() > 0) {
            ((Swiper) view).im((int) pageMargin)
                    .dj((int) previousMargin)
                    .bi((int) nextMargin)
                    .g(indicator)
                    .c(indicatorSelectedColor)
                    .g(indicatorColor)
                    .b(effect)
                    .im(loop)
                    .b(pageCount)
                    .b(autoplay)
                    .b((int) speed)
                    .g(indicator);
            ((Swiper) view).clearPages();
            for (int i =0;i<dataList.length();i++) {
                // Each item gets its own renderer that shares this widget's actionHandler, so
                // actions from any page reach the same handler.
                ComponentRenderer b = new ComponentRenderer(context);
                b.setDelegate(actionHandler);
                UGenWidget<View> buildNode = b.buildNode(template.yy(), null);
                // optJSONObject returns null for entries that are not JSON objects, and that null
                // is passed to update unchanged.
                JSONObject item = dataList.optJSONObject(i);
                b.update(item);
                ((Swiper) view).b(buildNode);
            }
            // Run only after all pages have been added.
            if (autoplay) {
                ((Swiper) view).b();
            }
        }
    }

    @Override
    public void b(UGenWidget child) {
        // Each call replaces the previous template, so only the last child given is used for every
        // page.
        template = child;
    }

    @Override
    public void b(String k, String vStr) {
        super.b(k, vStr);
        // isEmpty also covers null, so a missing key stops here after the superclass has seen it;
        // keys not matched below are ignored.
        if (TextUtils.isEmpty(k)) {
            return;
        }

        switch (k) {
            case "loop":
                loop = ValueParser.parseBoolean(vStr, true);
                break;
            case "pageMargin":
                pageMargin = DimenUtil.dpToPx(context, ValueParser.parseFloat(vStr, 0f));
                break;
            case "previousMargin":
                previousMargin = DimenUtil.dpToPx(context, ValueParser.parseFloat(vStr, 0f));
                break;
            case "nextMargin":
                nextMargin = DimenUtil.dpToPx(context, ValueParser.parseFloat(vStr, 0f));
                break;
            case "pageCount":
                // pageCount stays a float, so a value such as "1.5" reaches the Swiper without
                // rounding.
                pageCount = ValueParser.parseFloat(vStr, 1f);
                break;
            case "autoplay":
                autoplay = ValueParser.parseBoolean(vStr, true);
                break;
            case "speed":
                speed = ValueParser.parseFloat(vStr, 500);
                break;
            case "effect":
                // effect and direction are stored exactly as given.
                effect = vStr;
                break;
            case "delayStart":
                delayStart = ValueParser.parseFloat(vStr, 0f);
                break;
            case "indicator":
                indicator = ValueParser.parseBoolean(vStr, true);
                break;
            case "direction":
                direction = vStr;
                break;
            case "indicatorColor":
                indicatorColor = ColorParser.parseColor(vStr);
                break;
            case "indicatorSelectedColor":
                indicatorSelectedColor = ColorParser.parseColor(vStr);
                break;
            case "dataList":
                // Replaces any earlier list; a null result means im() builds no pages.
                dataList = JsonArrayParser.parseArray(vStr, null);
                break;
        }
    }
}

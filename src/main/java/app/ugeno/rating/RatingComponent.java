/*
 * Holds star-rating settings parsed from string attributes and hands them to a rating bar view in
 * a single setRating call. b stores score, star size, gap and the two colors, and im passes them
 * on. im uses the parsed gap when p() is true and a fixed gap of 5 otherwise.
 */
package app.ugeno.rating;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.ratingbar.UGRatingBar;

import app.ugeno.util.ColorParser;
import app.ugeno.util.ValueParser;

public class RatingComponent extends UGenWidget {
    public static final int defaultHighlight = Color.parseColor("#FFC642");
    public static final int defaultLowlight = Color.parseColor("#e3e3e4");

    public int highlightColor = defaultHighlight;
    public int lowlightColor = defaultLowlight;
    /**
     * These starting values equal the fallbacks b passes to ValueParser: 4 for score, 20 for size
     * and 0 for gap.
     */
    public float score = 4;
    public float gap;
    public float size = 20.0f;

    public RatingComponent(Context context) {
        super(context);
    }

    public UGRatingBar createRatingBar() {
        UGRatingBar ratingBar = new UGRatingBar(context);
        ratingBar.setWidget(this);
        return ratingBar;
    }

    @Override
    public void b(String key, String value) {
        super.b(key, value);
        // No empty-key guard runs here, so a null key reaches super.b and then throws in this
        // switch.
        switch (key) {
            case "score":
                score = ValueParser.parseFloat(value, 4f);
                break;
            case "size":
                size = ValueParser.parseFloat(value, 20f);
                break;
            case "gap":
                gap = ValueParser.parseFloat(value, 0f);
                break;
            case "highlightColor":
            case "highLightColor":
                // Unlike lowlightColor, no fallback color is passed here, so a bad value yields
                // whatever ColorParser.parseColor returns.
                highlightColor = ColorParser.parseColor(value);
                break;
            case "lowlightColor":
            case "lowLightColor":
                lowlightColor = ColorParser.parseColorOrDefault(value, defaultLowlight);
                break;
            default:
                break;
        }
    }

    @Override
    public View g() {
        return createRatingBar();
    }

    @Override
    public void im() {
        super.im();
        if (p()) {
            ((UGRatingBar) view).setRating(score, highlightColor, lowlightColor, size, (int) gap);
        } else {
            ((UGRatingBar) view).setRating(score, highlightColor, lowlightColor, size, 5);
        }
    }
}

/*
 * Progress bar widget. b parses attribute strings into typed fields (a float, colors, a dimension
 * and raw text), g builds a new UGProgressBar bound back to this widget, and im copies every field
 * onto the bar. im casts the view field to UGProgressBar, so it must run once that field holds the
 * bar.
 */
package app.ugeno.progress;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;

import app.ugeno.util.ColorParser;
import app.ugeno.util.ValueParser;
import app.ugeno.util.DimenUtil;

/**
 * Progress bar element. Attributes are stored by b and pushed to the view in im.
 */
public class ProgressComponent extends UGenWidget {
    /**
     * No range check is made here; the parsed float reaches setProgress unchanged.
     */
    public float progress;
    public int progressBgColor;
    public int progressColor;
    public int textColor;
    public String text;
    /**
     * Holds the value returned by DimenUtil.parseDimension for this widget's context, not the raw
     * attribute text.
     */
    public float textSize;

    public ProgressComponent(Context context) {
        super(context);
    }

    public UGProgressBar createBar() {
        UGProgressBar ugProgressBar = new UGProgressBar(context);
        ugProgressBar.UGenWidget(this);
        return ugProgressBar;
    }

    @Override
    public void b(String key, String value) {
        // super.b runs first for every key, so the switch below only adds the bar-specific
        // attributes.
        super.b(key, value);
        switch (key) {
            case "progress":
                // Unparsable input gives 0.
                progress = ValueParser.parseFloat(value, 0.0f);
                break;
            case "text":
                // Stored as given. If the attribute never arrives, im passes null to setText.
                text = value;
                break;
            case "progressBgColor":
                progressBgColor = ColorParser.parseColor(value);
                break;
            case "progressColor":
                progressColor = ColorParser.parseColor(value);
                break;
            case "textColor":
                textColor = ColorParser.parseColor(value);
                break;
            case "textSize":
                textSize = DimenUtil.parseDimension(context, value);
                break;
            default:
                break;
        }
    }

    @Override
    public View g() {
        // Each call builds a new bar.
        return createBar();
    }

    @Override
    public void im() {
        // Colors never set stay 0, which is fully transparent. progressBgColor is applied both as
        // the view background and as the progress track.
        super.im();
        ((UGProgressBar) view).setBackgroundColor(progressBgColor);
        ((UGProgressBar) view).setText(text);
        ((UGProgressBar) view).setProgress(progress);
        ((UGProgressBar) view).setProgressBgColor(progressBgColor);
        ((UGProgressBar) view).setProgressColor(progressColor);
        ((UGProgressBar) view).setTextColor(textColor);
        ((UGProgressBar) view).setTextSize(textSize);
    }
}

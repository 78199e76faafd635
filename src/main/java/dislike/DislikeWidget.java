/*
 * Builds a DislikeView and configures it from string attributes. b() parses colors and a dp width
 * into fields, g() creates the view and binds it to this widget, and im() copies those fields,
 * plus the inherited border radius, width and color, onto the view. im() casts view to
 * DislikeView, so it relies on view holding what g() returned.
 */
package dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;

import app.ugeno.util.ColorParser;
import app.ugeno.util.DimenUtil;

public class DislikeWidget extends UGenWidget {

    /**
     * A color of 0 is fully transparent, so both colors stay invisible until their keys are set.
     */
    public int dislikeColor = 0;
    public int dislikeFillColor = 0;
    public int dislikeWidth;

    public DislikeWidget(Context context) {
        super(context);
    }


    @Override
    public View g() {
        return createDislikeView();
    }

    public DislikeView createDislikeView() {
        DislikeView dislikeView = new DislikeView(context);
        dislikeView.setWidget(this);
        return dislikeView;
    }

    @Override
    public void b(String key, String value) {
        // Empty keys are dropped before the base class sees them.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.b(key, value);
        switch (key) {
            case "dislikeColor":
                this.dislikeColor = ColorParser.parseColor(value);
                break;
            case "dislikeWidth":
                // The value must be a whole number of dp, or parseInt throws; for example, "12" at
                // a density of 2 gives 24 px.
                this.dislikeWidth = (int) DimenUtil.dpToPx(context, Integer.parseInt(value));
                break;
            case "dislikeFillColor":
                this.dislikeFillColor = ColorParser.parseColor(value);
                break;
        }
    }

    @Override
    public void im() {
        // The base setup runs first, and the dislike-specific values are applied afterwards.
        super.im();
        ((DislikeView) view).setRadius(borderRadius);
        ((DislikeView) view).setStrokeWidth((int) borderWidth);
        ((DislikeView) view).setDislikeColor(dislikeColor);
        ((DislikeView) view).setStrokeColor(borderColor);
        ((DislikeView) view).setDislikeWidth(dislikeWidth);
        ((DislikeView) view).setBgColor(dislikeFillColor);
    }
}

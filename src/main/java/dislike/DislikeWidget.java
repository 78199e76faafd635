package dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.g.OooO0OO;
import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;

import app.zenvivex.util.ColorParser;
import app.zenvivex.util.DimenUtil;

public class DislikeWidget extends OooO0OO {

    /**
     * Both colours stay 0, which is transparent, unless their key is set.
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
        DislikeView dislikeView = new DislikeView(c_3);
        dislikeView.OooO0O0(this);
        return dislikeView;
    }

    @Override
    public void b(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.b(key, value);
        switch (key) {
            case "dislikeColor":
                this.dislikeColor = ColorParser.parseColor(value);
                break;
            case "dislikeWidth":
                // Only whole numbers are accepted here, so "1.5" or an empty value makes parseInt
                // throw NumberFormatException. The converted result is truncated to int.
                this.dislikeWidth = (int) DimenUtil.dpToPx(c_3, Integer.parseInt(value));
                break;
            case "dislikeFillColor":
                this.dislikeFillColor = ColorParser.parseColor(value);
                break;
        }
    }

    @Override
    public void im() {
        // Base settings are applied first, and the dislike-specific values are set after them.
        super.im();
        ((DislikeView) dj_3).setRadius(ee);
        ((DislikeView) dj_3).setStrokeWidth((int) hf);
        ((DislikeView) dj_3).setDislikeColor(dislikeColor);
        ((DislikeView) dj_3).setStrokeColor(sm);
        ((DislikeView) dj_3).setDislikeWidth(dislikeWidth);
        ((DislikeView) dj_3).setBgColor(dislikeFillColor);
    }
}

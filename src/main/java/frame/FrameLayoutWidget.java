/*
 * Wraps a UGFrameLayout as a widget group and supplies frame-style layout params for its children.
 * g() creates the layout and keeps it in frameLayout, and im() later reads that field to install
 * the event map, so g() must run before im(). Each call to b() returns a new FrameLayoutAttrs.
 * That object collects size, margins and a layoutGravity string, then turns them into
 * FrameLayout.LayoutParams.
 */
package frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

public class FrameLayoutWidget extends com.bytedance.adsdk.ugeno.g.UGenWidgetGroup<UGFrameLayout> {
    /**
     * Set only by createFrameLayout and null before it runs.
     */
    public UGFrameLayout frameLayout;

    public FrameLayoutWidget(Context context) {
        super(context);
    }

    @Override
    public com.bytedance.adsdk.ugeno.g.UGenWidgetGroup.ChildLayoutParams b() {
        return new FrameLayoutAttrs();
    }

    @Override
    public View g() {
        return createFrameLayout();
    }

    public UGFrameLayout createFrameLayout() {
        frameLayout = new UGFrameLayout(context);
        frameLayout.setWidget(this);
        return frameLayout;
    }

    @Override
    public void im() {
        // The event map is handed over before the base setup runs; if frameLayout is still null,
        // this throws.
        frameLayout.setEventMap(eventActions);
        super.im();
    }


    // 添加FrameLayout的LayoutParams属性支持
    public static class FrameLayoutAttrs extends com.bytedance.adsdk.ugeno.g.UGenWidgetGroup.ChildLayoutParams {
        /**
         * -1 matches FrameLayout's unspecified gravity and is used when no layoutGravity is given.
         */
        public int gravity = -1;

        @Override
        public ViewGroup.LayoutParams b() {
            return createLayoutParams();
        }

        public FrameLayout.LayoutParams createLayoutParams() {
            // b and c are cast to int as width and height; im, dj, bi and of become the left,
            // right, top and bottom margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (int) b, (int) c);
            params.leftMargin = (int) im;
            params.rightMargin = (int) dj;
            params.topMargin = (int) bi;
            params.bottomMargin = (int) of;
            params.gravity = gravity;
            return params;
        }

        @Override
        public void b(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // The base class handles the shared keys; only layoutGravity is read here.
            super.b(context, key, value);
            switch (key) {
                case "layoutGravity":
                    gravity = parseGravityFlags(value);
                    break;
            }
        }

        // Combines a '|'-separated list of gravity names into one flag value.
        private int parseGravityFlags(String flags) {
            // No value means unspecified gravity (-1).
            if (TextUtils.isEmpty(flags)) {
                return -1;
            }

            String[] flagArray = flags.split("\\|");
            // A value made only of separators, such as "|", splits to an empty array and also
            // yields -1.
            if (flagArray == null || flagArray.length <= 0) {
                return -1;
            }

            // Flags are ORed together; "left|top" gives 3 | 48 = 51. An unrecognized name
            // contributes -1, which sets every bit, so the result becomes -1.
            int result = 0;
            for (String flag : flagArray) {
                result |= parseGravityValue(flag);
            }
            return result;
        }

        /**
         * Names must match exactly, including case.
         */
        public final int parseGravityValue(String gravity) {
            switch (gravity) {
                case "left":
                    return Gravity.LEFT;
                case "right":
                    return Gravity.RIGHT;
                case "center":
                    return Gravity.CENTER;
                case "top":
                    return Gravity.TOP;
                case "center_vertical":
                    return Gravity.CENTER_VERTICAL;
                case "center_horizontal":
                    return Gravity.CENTER_HORIZONTAL;
                case "bottom":
                    return Gravity.BOTTOM;
                default:
                    return -1;
            }
        }
    }
}

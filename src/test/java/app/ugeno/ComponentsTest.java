/*
 * Renders small templates through the inherited render helper, each a FrameLayout holding one or
 * two components built by frame, and checks the views and layout parameters that come out. The
 * image test reads the loads list that the shared loader fills. The swiper test puts the root on
 * screen and advances the main looper to watch its pages turn.
 */
package app.ugeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.swiper.Swiper;
import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;
import com.bytedance.adsdk.ugeno.widget.ratingbar.UGRatingBar;
import com.tordatix.coin.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.banner.SwiperComponent;

/**
 * Each component kind, as a template makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest extends TemplateSetup {

    /**
     * Children must be complete JSON objects joined by commas with none trailing, since they are
     * pasted straight into the children array.
     */
    private static String frame(String children) {
        return "{\"main\":{\"name\":\"FrameLayout\",\"props\":{},\"children\":[" + children + "]}}";
    }

    @Test
    public void imagesComeFromResourcesOrTheLoaderWithBlur() throws Exception {
        ViewGroup root = (ViewGroup) render(frame(
                "{\"name\":\"Image\",\"props\":{\"src\":\"local://ps_image_placeholder\",\"scaleType\":\"centerCrop\"}},"
                        + "{\"name\":\"Image\",\"props\":{\"src\":\"${url}\",\"imageBlur\":\"8\",\"isBgGaussianBlur\":\"true\"}}"),
                "{\"url\":\"https://img.example/b.png\"}").rl();
        ImageView local = (ImageView) root.getChildAt(0);
        assertEquals(ImageView.ScaleType.CENTER_CROP, local.getScaleType());
        // The placeholder is loaded from resources, so its shadow reports the resource id it was
        // created from.
        assertEquals(R.drawable.ps_image_placeholder, org.robolectric.Shadows.shadowOf(local.getDrawable()).getCreatedFromResId());
        ImageView blurred = (ImageView) root.getChildAt(1);
        // Only the blurred image went through loadBitmap, whose entries carry the bitmap prefix,
        // and the local image made no request ahead of it, so this is the first entry.
        assertEquals("bitmap https://img.example/b.png", loads.get(0));
        // The bitmap shown is 2 pixels wide, not the 8 that loadBitmap hands back, so the blur
        // step puts a different bitmap in the view.
        assertEquals(2, ((BitmapDrawable) blurred.getDrawable()).getBitmap().getWidth());
        assertTrue(blurred.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void frameChildrenTakeGravityAndMarginsAndRatingsTheirGapInLists() throws Exception {
        // marginLeft carries a px unit, so the margin stays 5 pixels, while size 10 is scaled by
        // density.
        UGenWidget root = render(frame("{\"name\":\"RatingBar\",\"props\":{\"score\":\"4\",\"size\":\"10\",\"gap\":\"3\",\"highlightColor\":\"#00ff00\","
                + "\"layoutGravity\":\"right|bottom\",\"marginLeft\":\"5px\"}}"), "{}");
        UGRatingBar rating = (UGRatingBar) ((ViewGroup) root.rl()).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rating.getLayoutParams();
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, params.gravity);
        assertEquals(5, params.leftMargin);
        assertEquals(Color.GREEN, rating.getHighlightColor());
        // A spec of 0 is UNSPECIFIED with size 0, so the bar reports the width it wants.
        rating.measure(0, 0);
        float star = 10 * rating.getResources().getDisplayMetrics().density;
        // outside a list the stars stand 5 px apart; in one, as far as the gap says
        assertEquals((int) (star * 5 + 5 * 4), rating.getMeasuredWidth());
        // After c(true) and im() on the rating's widget, the next measure uses the gap of 3
        // instead of 5.
        UGenWidget widget = ((com.bytedance.adsdk.ugeno.g.UGenWidgetGroup<?>) root).c().get(0);
        widget.c(true);
        widget.im();
        rating.measure(0, 0);
        // At density 1 this is 5 × 10 + 3 × 4 = 62 pixels, against 50 + 5 × 4 = 70 before.
        assertEquals((int) (star * 5 + 3 * 4), rating.getMeasuredWidth());
    }

    @Test
    public void dislikeAndInputTakeTheirAttributes() throws Exception {
        ViewGroup root = (ViewGroup) render(frame(
                "{\"name\":\"Dislike\",\"props\":{\"dislikeColor\":\"#ff0000\",\"dislikeWidth\":\"2\",\"borderRadius\":\"4\"}},"
                        + "{\"name\":\"Input\",\"props\":{\"text\":\"${q}\",\"inputType\":\"number\",\"textAlign\":\"center\",\"maxLines\":\"2\"}}"),
                "{\"q\":\"42\"}").rl();
        DislikeView dislike = (DislikeView) root.getChildAt(0);
        assertEquals(Color.RED, dislike.getDislikeColor());
        assertEquals((int) (2 * dislike.getResources().getDisplayMetrics().density), dislike.getDislikeWidth());
        EditText input = (EditText) root.getChildAt(1);
        assertEquals("42", input.getText().toString());
        // number maps to the plain number class with no variation flags added.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        assertEquals(Gravity.CENTER, input.getGravity());
    }

    @Test
    public void swiperPagesComeFromItsDataListAndTurn() throws Exception {
        // dataList is a JSON array inside a string, escaped once for Java and once for the
        // template JSON. The one child template is built for each element, with ${p} read from
        // that element.
        UGenWidget root = render(frame("{\"name\":\"Swiper\",\"props\":{\"dataList\":\"[{\\\"p\\\":10},{\\\"p\\\":20},{\\\"p\\\":30}]\",\"speed\":\"1000\",\"loop\":\"true\"},"
                + "\"children\":[{\"name\":\"ProgressBar\",\"props\":{\"progress\":\"${p}\"}}]}"), "{}");
        SwiperComponent swiperWidget = (SwiperComponent) ((com.bytedance.adsdk.ugeno.g.UGenWidgetGroup<?>) root).c().get(0);
        Swiper swiper = (Swiper) swiperWidget.rl();
        activity.setContentView(root.rl());
        assertEquals(3, swiper.getPageCount());
        // The second page takes p = 20 from the second element.
        assertEquals(20f, ((com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar) swiper.getChildAt(1)).getProgress(), 0.001);
        assertEquals(View.VISIBLE, swiper.getChildAt(0).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, swiper.getCurrentPage());
        // Another 2.1 seconds, 3.1 in all, carry it past page 2.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // the last page leads back to the first
        assertEquals(0, swiper.getCurrentPage());
        // applying the attributes again rebuilds the pages rather than adding more
        swiperWidget.im();
        assertEquals(3, swiper.getPageCount());
    }
}

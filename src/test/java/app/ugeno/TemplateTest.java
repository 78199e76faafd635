/*
 * Renders one card template whose children take values from an item object through ${...}
 * expressions, among them arithmetic and a conditional. It checks the views, their layout
 * parameters and the one image request. It then renders a nested template with render and no data,
 * to check that a child container's margin reaches its layout parameters.
 */
package app.ugeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;
import com.bytedance.adsdk.ugeno.widget.ratingbar.UGRatingBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.banner.ImageLoader;
import app.banner.SdkManager;
import app.ugeno.model.ComponentRenderer;
import app.ugeno.model.RenderContext;
import app.ugeno.model.SdkConfig;

/**
 * Templates rendered with data into views.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest extends TemplateSetup {

    @Test
    public void aTemplateWithDataBecomesViewsWithTheDataValues() throws Exception {
        // Worked values: done 7 times 10 gives progress 70, and ad false makes the conditional
        // yield gone.
        UGenWidget root = render("{\"main\":{\"name\":\"FrameLayout\",\"id\":\"card\",\"props\":{\"width\":\"match\",\"backgroundColor\":\"#ffffff\"},"
                + "\"children\":["
                + "{\"name\":\"Image\",\"props\":{\"src\":\"${item.cover}\",\"width\":\"100\",\"height\":\"60\"}},"
                + "{\"name\":\"ProgressBar\",\"id\":\"bar\",\"props\":{\"progress\":\"${item.done * 10}\",\"text\":\"${item.title}\",\"progressColor\":\"#ff0000\",\"textSize\":\"20\"}},"
                + "{\"name\":\"RatingBar\",\"props\":{\"score\":\"${item.stars}\"}},"
                + "{\"name\":\"Input\",\"props\":{\"hint\":\"${item.hint}\",\"text\":\"\"}},"
                + "{\"name\":\"Dislike\",\"visibility\":\"${item.ad ? 'visible' : 'gone'}\",\"props\":{}}"
                + "]}}",
                "{\"item\":{\"cover\":\"https://img.example/c.png\",\"done\":7,\"title\":\"翻译进度\",\"stars\":3.5,\"hint\":\"说点什么\",\"ad\":false}}");
        View view = root.rl();
        assertTrue(view instanceof UGFrameLayout);
        ViewGroup card = (ViewGroup) view;
        // the dislike mark is hidden by the data, so it is not added
        assertEquals(4, card.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.rm());
        // Only the Image child asks for a picture, and its entry has no bitmap prefix, so it came
        // through loadImage or loadImageSized.
        assertEquals(1, loads.size());
        assertEquals("https://img.example/c.png", loads.get(0));
        assertTrue(((ImageView) card.getChildAt(0)).getDrawable() != null);
        // width 100 has no unit and is scaled by density, giving 200 pixels at density 2.
        assertEquals((int) (100 * activity.getResources().getDisplayMetrics().density), card.getChildAt(0).getLayoutParams().width);
        UGProgressBar bar = (UGProgressBar) card.getChildAt(1);
        assertEquals(70f, bar.getProgress(), 0.001);
        assertEquals("翻译进度", bar.getText());
        // The expected size goes through the same DimenUtil parser, so the check does not fix
        // which unit 20 means.
        assertEquals(app.ugeno.util.DimenUtil.parseDimension(activity, "20"), bar.getTextSize(), 0.001);
        // A fractional score is kept, not rounded.
        assertEquals(3.5f, ((UGRatingBar) card.getChildAt(2)).getLitStars(), 0.001);
        assertEquals("说点什么", ((EditText) card.getChildAt(3)).getHint().toString());
        assertTrue(card.getChildAt(1).getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertTrue(root.g("bar").rl() == card.getChildAt(1));
        assertNull(root.g("nothing"));

        // built node by node, an empty container still takes the layout its parent reads
        UGenWidget frame = new ComponentRenderer(activity).render(new JSONObject("{\"main\":{\"name\":\"FrameLayout\",\"children\":["
                + "{\"name\":\"FrameLayout\",\"props\":{\"width\":\"40\",\"marginLeft\":\"5\"}}]}}"));
        // The unitless marginLeft 5 becomes 5 × density pixels, unlike the 5px margin in
        // ComponentsTest, which stays 5.
        assertEquals((int) (5 * activity.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) ((ViewGroup) frame.rl()).getChildAt(0).getLayoutParams()).leftMargin);
    }
}

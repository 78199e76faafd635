/*
 * Base for the template tests: each test instance builds its own activity. Before every test the
 * shared loads list is emptied, and SdkManager is initialised with that activity, a new SdkConfig
 * and LOADER. LOADER fetches nothing; it records each request in loads and hands back small
 * bitmaps at once, so tests can check both what was asked for and what was shown.
 */
package app.ugeno;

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
 * The template engine set up with an image loader that records what it is asked for.
 */
public abstract class TemplateSetup {
    /**
     * Every image the engine asked for: its address and the size asked.
     */
    public static final List<String> loads = new ArrayList<>();

    public static final ImageLoader LOADER = new ImageLoader() {
        @Override
        public void loadImage(RenderContext context, String imageUrl, ImageView view) {
            // A size of 0 by 0 is passed on, and both paths record only the address.
            loadImageSized(context, imageUrl, view, 0, 0);
        }

        @Override
        public void loadImageSized(RenderContext context, String imageUrl, ImageView view, int width, int height) {
            loads.add(imageUrl);
            // A 4 by 4 bitmap is set at once, so the view has a drawable as soon as rendering
            // returns.
            view.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void loadBitmap(RenderContext context, String imageUrl, BitmapCallback callback) {
            loads.add("bitmap " + imageUrl);
            // An 8 by 8 red bitmap goes to the callback before the method returns.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            callback.onBitmapLoaded(bitmap);
        }
    };

    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void engine() {
        // loads is static and shared by every test, so it is cleared first.
        loads.clear();
        SdkManager.getInstance().init(activity, new SdkConfig(), LOADER);
    }

    public UGenWidget render(String template, String data) throws Exception {
        return new ComponentRenderer(activity).renderWithData(new JSONObject(template), new JSONObject(data), null);
    }
}

/*
 * Builds a rounded image view from string attributes and fills it from a source that may name a
 * local resource, a numeric resource id, or anything else handed to the shared image loader. b
 * only stores each key/value pair in a field. im later reads those fields, loads the source and
 * pushes scale, border, corner and tint onto the view, which it casts to RoundImageView, so view
 * must already hold the one made by createView. Blur settings decide whether the loader writes
 * into the view directly or returns a bitmap that is blurred and then posted back to the UI
 * thread. jk stops an animated drawable and of restarts it, on API 28 and later.
 */
package app.ugeno.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.g.UGenWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

import app.banner.ImageLoader;
import app.banner.SdkManager;

import app.ugeno.util.ColorParser;
import app.ugeno.util.ResourceLookup;
import app.ugeno.util.ValueParser;
import app.ugeno.util.DimenUtil;

/**
 * Image element with blur and tint support.
 *
 * <p>Two blur modes are supported:
 * <ul>
 *   <li>{@code imageBlur}: applies blur to the image itself</li>
 *   <li>{@code isBgGaussianBlur / imageBgBlur}: applies blur to a blurred background layer</li>
 * </ul>
 */
public class ImageComponent extends UGenWidget {
    /**
     * Raw src value whose prefix picks the loading path in loadSourceIfNeeded; empty or null means
     * nothing is loaded.
     */
    public String source;
    public boolean blurBackground;
    /**
     * Foreground blur radius. Any value at or below 0 keeps the unblurred loader path. The float
     * is truncated to int when used, so 2.7 blurs with radius 2.
     */
    public float blurRadius = -1;
    /**
     * Background blur radius. Above 0, it both turns on the blurred background and sets its
     * radius; otherwise a true blurBackground falls back to radius 10.
     */
    public float bgBlurRadius = -1;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    /**
     * White doubles as the no-tint marker, because im applies a color filter only when the value
     * differs from white.
     */
    public int tintColor = Color.WHITE;

    public ImageComponent(Context context) {
        super(context);
    }

    /**
     * Create the underlying image view and apply attributes.
     */
    public RoundImageView createView() {
        RoundImageView v = new RoundImageView(context);
        // Bind the view to this component
        v.setWidget(this);
        return v;
    }

    @Override
    public View g() {
        return createView();
    }

    @Override
    public void b(String key, String value) {
        // Empty or null keys are dropped before the superclass sees them, which also keeps the
        // string switch below from throwing on null.
        if (TextUtils.isEmpty(key)) return;
        super.b(key, value);
        switch (key) {
            case "src":
                this.source = value;
                break;
            case "scaleMode":
            case "scaleType":
                // Names that parseScaleType does not list yield FIT_XY.
                this.scaleType = parseScaleType(value);
                break;
            case "imageBlur":
                // -1 is passed as the fallback, matching the field's starting value, so foreground
                // blur stays off.
                this.blurRadius = ValueParser.parseFloat(value, -1);
                break;
            case "isBgGaussianBlur":
                this.blurBackground = ValueParser.parseBoolean(value, false);
                break;
            case "imageBgBlur":
                this.bgBlurRadius = ValueParser.parseFloat(value, -1);
                break;
            case "tintColor":
                this.tintColor = ColorParser.parseColor(value);
                break;
            default:
                break;
        }
    }

    @Override
    public void im() {
        super.im();
        // Loading runs before the view properties are set, and it clears the current drawable
        // first, so a reload starts from an empty view.
        loadSourceIfNeeded();
        ((RoundImageView) view).setScaleType(scaleType);
        ((RoundImageView) view).setBorderColor(borderColor);
        ((RoundImageView) view).setCornerRadius(borderRadius);
        ((RoundImageView) view).setBorderWidth(borderWidth);
        // Because white is the marker, a tint of exactly white is never applied.
        if (tintColor != Color.WHITE) {
            ((RoundImageView) view).setColorFilter(tintColor);
        }
    }

    @Override
    public void jk() {
        super.jk();
        Drawable d = ((RoundImageView) view).getDrawable();
        // The version test comes first, so && short-circuits and AnimatedImageDrawable, which
        // exists only from API 28, is never checked on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (d instanceof AnimatedImageDrawable)) {
            ((AnimatedImageDrawable) d).stop();
        }
    }

    @Override
    public void of() {
        super.of();
        ((RoundImageView) view).post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the drawable lookup until the view's queue reaches this task,
                // instead of reading whatever drawable is present at call time.
                Drawable d = ((RoundImageView) view).getDrawable();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (d instanceof AnimatedImageDrawable)) {
                    AnimatedImageDrawable anim = (AnimatedImageDrawable) d;
                    anim.start();
                }
            }
        });
    }

    /**
     * Switch based on src protocol. Local resources use {@code local://} or
     * {@code @} resource-ID syntax; everything else goes through the image loader.
     */
    private void loadSourceIfNeeded() {
        // With an empty source nothing is cleared, so the view keeps any drawable set earlier, for
        // example through setDrawable.
        if (TextUtils.isEmpty(source)) return;
        ((RoundImageView) view).setImageDrawable(null);

        if (source.startsWith("local://")) {
            try {
                String key = source.replace("local://", "");
                ((RoundImageView) view).setImageResource(ResourceLookup.getResourceId(context, key));
            } catch (Throwable ignored) {
            }
        } else if (source.startsWith("@")) {
            try {
                // "@123" parses to id 123. A non-numeric suffix throws NumberFormatException,
                // which is printed and leaves the view empty.
                int id = Integer.parseInt(source.substring(1));
                ((RoundImageView) view).setImageResource(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every other string goes to the image loader unchanged.
            loadImage();
        }
    }

    /**
     * Load an image from URL using the centralized {@link SdkManager#getImageLoader()}.
     * <ul>
     *   <li>{@code imageBlur} → blur bitmap in memory, set blurred result as foreground.</li>
     *   <li>{@code isBgGaussianBlur} / {@code imageBgBlur} → blur bitmap in memory,
     *       set blurred result as view background.</li>
     * </ul>
     */
    private void loadImage() {
        // With foreground blur the loader is asked only for a bitmap, and that one bitmap feeds
        // both the blurred image and, if requested, the blurred background.
        if (blurRadius > 0) {
            // Blur the image itself
            SdkManager.getInstance().getImageLoader().loadBitmap(renderContext, source, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // A null bitmap sets nothing, so the view stays cleared.
                    if (bitmap == null) return;
                    // Blurring happens inside the callback, and only the view updates are sent
                    // through runOnUiThread.
                    final Bitmap blurred = DimenUtil.blurBitmap(context, bitmap, (int) blurRadius);
                    if (blurred != null) {
                        DimenUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((RoundImageView) view).setImageBitmap(blurred);
                            }
                        });
                    }

                    // The background radius is bgBlurRadius when positive, else 10. For example,
                    // bgBlurRadius 25.9 gives 25, and blurBackground true with bgBlurRadius -1
                    // gives 10.
                    if (blurBackground || bgBlurRadius > 0) {
                        final Bitmap blurred2 = DimenUtil.blurBitmap(context, bitmap,
                                bgBlurRadius > 0 ? (int) bgBlurRadius : 10);
                        if (blurred2 != null) {
                            final Drawable d = new BitmapDrawable(context.getResources(), blurred2);
                            DimenUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((RoundImageView) view).setBackground(d);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // No image blur — delegate directly to the centralized loader
            SdkManager.getInstance().getImageLoader().loadImageSized(renderContext, source, (ImageView) view,
                    ((RoundImageView) view).getWidth(), ((RoundImageView) view).getHeight());

            // loadImageSized writes straight into the view and hands back no bitmap, so the
            // blurred background needs its own loadBitmap request for the same source.
            if (blurBackground || bgBlurRadius > 0) {
                // Only fetch bitmap for memory blur background
                SdkManager.getInstance().getImageLoader().loadBitmap(renderContext, source, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap == null) return;
                        // The radius rule here is the same as in the blurred-image branch: the
                        // positive bgBlurRadius truncated, else 10.
                        final Bitmap blurred = DimenUtil.blurBitmap(context, bitmap,
                                bgBlurRadius > 0 ? (int) bgBlurRadius : 10);
                        DimenUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (blurred != null) {
                                    Drawable d = new BitmapDrawable(context.getResources(), blurred);
                                    ((RoundImageView) view).setBackground(d);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Set the image drawable directly.
     */
    public void setDrawable(Drawable drawable) {
        ((RoundImageView) view).setImageDrawable(drawable);
    }

    /**
     * Assign the image source.
     */
    public void setSource(String src) {
        // Only stores the value; it takes effect on the next im call.
        this.source = src;
    }

    private ImageView.ScaleType parseScaleType(String scaleType) {
        ImageView.ScaleType type = ImageView.ScaleType.FIT_XY;
        // Matching is case-sensitive, and any unlisted name, including the empty string, keeps the
        // FIT_XY default; a null argument throws in this switch.
        switch (scaleType) {
            // Most types accept a short alias as well as a full name; for example, "crop" and
            // "centerCrop" both give CENTER_CROP.
            case "fit":
            case "fitCenter":
                type = ImageView.ScaleType.FIT_CENTER;
                break;
            case "fitEnd":
                type = ImageView.ScaleType.FIT_END;
                break;
            case "fitStart":
                type = ImageView.ScaleType.FIT_START;
                break;
            case "crop":
            case "centerCrop":
                type = ImageView.ScaleType.CENTER_CROP;
                break;
            case "center":
                type = ImageView.ScaleType.CENTER;
                break;
            case "centerInside":
                type = ImageView.ScaleType.CENTER_INSIDE;
                break;
            case "fitXY":
            case "fill":
                type = ImageView.ScaleType.FIT_XY;
                break;
        }
        return type;
    }
}

/*
 * Implements ImageLoader on top of Glide, with one shared instance served by a holder class. Every
 * method first checks the context with ContextUtils.isContextValid and returns at once when that
 * is false, so a skipped load gives the caller no error. The load methods differ only in how they
 * size and shape the request: plain, caller-sized, a square centre-cropped thumbnail with a
 * placeholder, or a downsampled rounded bitmap. Pause and resume act on the request manager Glide
 * gives for the context.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordatix.coin.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import loader.ImageLoader;

import utils.ContextUtils;

public class GlideImageLoader implements ImageLoader {

    /**
     * The holder class is initialised only when getInstance first reads it, so the JVM creates
     * INSTANCE lazily and once, without explicit locking.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadRoundedImage(Context context, String imageUrl, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // sizeMultiplier scales the 180 by 180 override, so the bitmap is decoded at about 90 by
        // 90; CenterCrop runs before RoundedCorners, so the radius-8 corners are cut on the
        // cropped square.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String imagePath, int width, int height) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        Glide.with(context)
                .load(imagePath)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadSquareThumbnail(Context context, String imageUrl, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        Glide.with(context)
                .load(imageUrl)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }
}

/*
 * Converts template size text to pixels, reads screen metrics, runs work on the main thread and
 * makes small blurred bitmaps for widgets.
 */
package app.ugeno.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Sizes, bitmaps and the main thread for the template engine.
 */
public final class DimenUtil {
    /**
     * Bound to the main looper when the class loads; runOnUiThread queues work here when called
     * from another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density: 10dp at density 2.0 gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * "match" / "match_parent" is -1, "wrap" / "wrap_content" -2, "12px" pixels, a plain number
     * dp; anything else is 0.
     */
    public static float parseDimension(Context context, String value) {
        if (value == null) {
            return 0;
        }
        // The text is trimmed first, so " wrap " still matches; the keywords are case-sensitive.
        String text = value.trim();
        switch (text) {
            case "match":
            case "match_parent":
                // Returned as the LayoutParams constants -1 and -2, which callers cast to int for
                // width and height.
                return ViewGroup.LayoutParams.MATCH_PARENT;
            case "wrap":
            case "wrap_content":
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            default:
                break;
        }
        try {
            // "12px" gives 12 unscaled, while "12dp" and "12" both go through dpToPx.
            if (text.endsWith("px")) {
                return Float.parseFloat(text.substring(0, text.length() - 2));
            }
            if (text.endsWith("dp")) {
                text = text.substring(0, text.length() - 2);
            }
            return dpToPx(context, Float.parseFloat(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; elsewhere it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * A blurred copy: a box blur of the radius in px over a downscaled copy.
     */
    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        // A null source or a radius of zero or less returns the source itself, not a copy.
        if (source == null || radius <= 0) {
            return source;
        }
        // The result is a quarter of the source's size in each dimension, at least 1 by 1, not the
        // source's size.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        // The radius shrinks with the image: radius 10 on a 400x200 source blurs a 100x50 copy
        // with r = 2, averaging a 5x5 window of 25 pixels.
        int r = Math.max(1, radius / 4);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        // Neighbours past an edge are clamped to the edge pixel, so every window
                        // counts (2r+1) squared samples.
                        int px = Math.min(width - 1, Math.max(0, x + dx));
                        int py = Math.min(height - 1, Math.max(0, y + dy));
                        int c = pixels[py * width + px];
                        // The unsigned shift keeps alpha in 0 to 255 even when the top bit of the
                        // pixel is set.
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        green += (c >> 8) & 0xff;
                        blue += c & 0xff;
                        n++;
                    }
                }
                out[y * width + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}

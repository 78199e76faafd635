package app.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ugeno.model.RenderContext;

/**
 * 图片加载器接口：业务 host 应实现本接口。
 */
public interface ImageLoader {
    /**
     * 加载图片到指定 {@link ImageView}。
     *
     * @param context 加载上下文
     * @param imageUrl 图片路径
     * @param view 目标视图
     */
    void loadImage(RenderContext context, String imageUrl, ImageView view);

    /**
     * 加载并渲染到指定尺寸。
     *
     * @param context 加载上下文
     * @param imageUrl 图片路径
     * @param view 目标视图
     * @param width 期望宽度
     * @param height 期望高度
     */
    void loadImageSized(RenderContext context, String imageUrl, ImageView view, int width, int height);

    /**
     * 直接加载为 Bitmap 并通过回调返回。
     *
     * @param context 加载上下文
     * @param imageUrl 图片路径
     * @param callback 加载结果回调
     */
    void loadBitmap(RenderContext context, String imageUrl, BitmapCallback callback);

    /**
     * 加载完成回调。
     */
    interface BitmapCallback {
        /**
         * 加载完成后回调。
         *
         * @param bitmap 加载结果
         */
        void onBitmapLoaded(Bitmap bitmap);
    }
}

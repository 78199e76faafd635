// Stand-in for the media selector's image engine type (the selector library is not served here).
package loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, String url, ImageView imageView);

    void resumeRequests(Context context);

    void pauseRequests(Context context);

    void loadRoundedImage(Context context, String imageUrl, ImageView imageView);

    void loadSizedImage(Context context, ImageView imageView, String imagePath, int width, int height);

    void loadSquareThumbnail(Context context, String imageUrl, ImageView imageView);
}

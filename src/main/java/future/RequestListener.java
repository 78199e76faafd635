package future;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Told how a load ended; returning true means the target was already updated.
 */
public interface RequestListener<R> {

    boolean onLoadFailed(@Nullable GlideException exception, Object model, @NonNull Target<R> target, boolean isFirstResource);

    boolean onResourceReady(@NonNull R resource, @NonNull Object model, Target<R> target, @NonNull DataSource dataSource, boolean isFirstResource);
}

/*
 * Receives a load's result while following its host's lifecycle through start, stop and destroy
 * hooks. The size arrives asynchronously through a SizeReadyCallback, and the request in flight is
 * stored on the target and read back, possibly as null. Load outcomes arrive as placeholder, error
 * drawable, or resource with an optional Transition.
 */
package future;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where a load's result goes, following the lifecycle of what shows it.
 */
public interface Target<R> {

    void onStart();

    void onStop();

    void onDestroy();

    void getSize(@NonNull SizeReadyCallback cb);

    void removeCallback(@NonNull SizeReadyCallback cb);

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}

package o000;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.Request2;
import o000O000.Transition;

/**
 * Where a load's result goes, following the lifecycle of what shows it.
 */
public interface Target2<R> {

    void onStart();

    void onStop();

    void onDestroy();

    void getSize(@NonNull SizeReadyCallback cb);

    void removeCallback(@NonNull SizeReadyCallback cb);

    void setRequest(@Nullable Request2 request);

    @Nullable
    Request2 getRequest();

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed2(@Nullable Drawable errorDrawable);

    void onResourceReady2(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}

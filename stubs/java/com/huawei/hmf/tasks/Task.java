// Stand-in for Huawei's task type (HMS Core is not served here): a result or failure that
// arrives later on the main thread, handed to the listeners added.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Task<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    /**
     * A task that completes on the main thread with what work returns or throws.
     */
    public static <T> Task<T> call(java.util.concurrent.Callable<T> work) {
        Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                T result = work.call();
                for (OnSuccessListener<T> listener : task.successListeners) {
                    listener.onSuccess(result);
                }
            } catch (Exception e) {
                for (OnFailureListener listener : task.failureListeners) {
                    listener.onFailure(e);
                }
            }
        });
        return task;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        successListeners.add(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }
}

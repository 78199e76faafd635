/*
 * A Future that blocks its caller until a load callback delivers a result or a failure, or until
 * it is cancelled. The flags, result, exception and request are guarded by this object's monitor.
 * The model-taking onResourceReady and onLoadFailed set them and call waiter.wakeUp, while
 * waitForResult checks them and sleeps through waiter.waitOn on the same monitor. Once cancelled,
 * failed or resourceReady is set, isDone is true and cancel returns false.
 */
package future;

import android.graphics.drawable.Drawable;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture<R> implements FutureTarget<R>, RequestListener<R> {
    /**
     * Shared by every instance built with the two-argument constructor; Waiter keeps no state.
     */
    public static final Waiter defaultWaiter = new Waiter();
    public final int height;
    /**
     * When true, a call that would wait on an unfinished future first calls
     * ThreadUtil.assertBackgroundThread.
     */
    public final boolean isBlocking;
    @Nullable
    @GuardedBy("this")
    public GlideException exception;
    @GuardedBy("this")
    public boolean resourceReady;
    @Nullable
    @GuardedBy("this")
    public R result;
    @Nullable
    @GuardedBy("this")
    public Request request;
    public final Waiter waiter;
    public final int width;
    @GuardedBy("this")
    public boolean cancelled;
    @GuardedBy("this")
    public boolean failed;

    @Override
    public void onStart() {
    }

    /**
     * Object.wait and notifyAll require the caller to hold lock's monitor; every caller here is
     * synchronized on this future.
     */
    @VisibleForTesting
    public static class Waiter {

        public void waitOn(Object lock, long timeoutMillis) throws InterruptedException {
            lock.wait(timeoutMillis);
        }

        public void wakeUp(Object lock) {
            lock.notifyAll();
        }
    }

    public RequestFuture(int width, int height) {
        this(width, height, true, defaultWaiter);
    }

    public RequestFuture(int width, int height, boolean isBlocking, Waiter waiter) {
        this.width = width;
        this.height = height;
        this.isBlocking = isBlocking;
        this.waiter = waiter;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public synchronized void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public synchronized Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public synchronized void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public synchronized void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> glideAnimation) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    /**
     * With mayInterruptIfRunning, the stored request is detached under the lock and cleared
     * afterwards; without it, the request stays attached.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Request requestToClear = null;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.cancelled = true;
            // A thread waiting in waitForResult wakes, sees cancelled and throws
            // CancellationException.
            this.waiter.wakeUp(this);
            if (mayInterruptIfRunning) {
                requestToClear = this.request;
                this.request = null;
            }
        }
        // The request is cleared outside the lock
        if (requestToClear != null) {
            requestToClear.clear();
        }
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return this.cancelled || this.resourceReady || this.failed;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        // A null timeout means no deadline, so a TimeoutException here is treated as impossible
        // and rethrown as AssertionError.
        try {
            return this.waitForResult(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long time, @NonNull TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return waitForResult(timeUnit.toMillis(time));
    }

    public final synchronized R waitForResult(Long timeoutMillis) throws ExecutionException, InterruptedException, TimeoutException {
        // A future that is already done can be read from any thread without the assertion.
        if (isBlocking && !isDone()) {
            ThreadUtil.assertBackgroundThread();
        }
        if (this.cancelled) {
            throw new CancellationException();
        } else if (this.failed) {
            throw new ExecutionException(this.exception);
        } else if (this.resourceReady) {
            return this.result;
        } else {
            if (timeoutMillis == null) {
                // Object.wait(0) has no time limit; one wake-up ends the wait and the checks below
                // decide the outcome.
                this.waiter.waitOn(this, 0);
            } else if (timeoutMillis > 0) {
                long now = System.currentTimeMillis();
                long deadline = timeoutMillis + now;
                // The remaining time is recomputed after each wake-up: timeout 500 starting at
                // 1000 gives deadline 1500, and a wake-up at 1200 with nothing done waits 300
                // more.
                for (long waitMillis = timeoutMillis; !isDone() && waitMillis > 0; waitMillis = deadline - System.currentTimeMillis()) {
                    this.waiter.waitOn(this, waitMillis);
                }
            }

            // Thread.interrupted also clears the flag. After waiting, failure is checked before
            // cancellation, the reverse of the order used before waiting.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            } else if (this.failed) {
                throw new ExecutionException(this.exception);
            } else if (this.cancelled) {
                throw new CancellationException();
            } else if (this.resourceReady) {
                return this.result;
            } else {
                throw new TimeoutException();
            }
        }
    }

    @Override
    public synchronized boolean onLoadFailed(@Nullable GlideException exception, Object model, @NonNull Target<R> target, boolean isFirstResource) {
        // The stored exception is what waitForResult wraps in ExecutionException.
        this.failed = true;
        this.exception = exception;
        this.waiter.wakeUp(this);
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(@NonNull R resource, @NonNull Object model, Target<R> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        this.resourceReady = true;
        this.result = resource;
        this.waiter.wakeUp(this);
        return false;
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String toString() {
        // Flags are read under the lock but the string is built afterwards; the request appears
        // only while the status is PENDING.
        String result = super.toString() + "[status=";
        Request requestReference = null;
        String status;
        synchronized (this) {
            if (this.cancelled) {
                status = "CANCELLED";
            } else if (this.failed) {
                status = "FAILURE";
            } else if (this.resourceReady) {
                status = "SUCCESS";
            } else {
                status = "PENDING";
                requestReference = this.request;
            }
        }

        result += status;
        if (requestReference != null) {
            result += ", request=[" + requestReference + "]]";
        } else {
            result += "]";
        }

        return result;
    }
}

/*
 * Static entry points that run work on a shared pool of background threads or post it to the main
 * looper's handler.
 */
package com.bytedance.msdk.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The mediation layer's threads: a worker pool, and the main thread.
 */
public final class TaskExecutor {
    /**
     * A cached pool creates threads on demand and reuses idle ones. Marking them daemon means they
     * do not keep the JVM alive.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "msdk-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    /**
     * The returned Future holds the callable's value or the exception it threw.
     */
    public static <T> Future<T> submit(Callable<T> callable) {
        return WORKERS.submit(callable);
    }

    /**
     * Runs on the main thread.
     */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}

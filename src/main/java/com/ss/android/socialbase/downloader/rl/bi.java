/*
 * Cleanup helper: the arguments are closed in order, null ones are skipped, and a Throwable from
 * one close neither stops the later closes nor reaches the caller.
 */
package com.ss.android.socialbase.downloader.rl;

import java.io.Closeable;

public class bi {

    /**
     * Closes each non-null closeable, ignoring failures.
     */
    public static void b(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}

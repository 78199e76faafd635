package future;

import android.os.Looper;

public final class ThreadUtil {

    /**
     * Throws on the main thread, where blocking would freeze the screen.
     */
    public static void assertBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }
}

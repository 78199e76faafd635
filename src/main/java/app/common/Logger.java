/*
 * Writes a message to the Android log at info level under the given tag.
 */
package app.common;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

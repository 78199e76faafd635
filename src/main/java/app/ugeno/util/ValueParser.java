/*
 * Turns attribute text into floats and booleans, falling back to a default the caller supplies for
 * null or unrecognised text.
 */
package app.ugeno.util;

/**
 * Numbers and flags written as text; the fallback when the text is not one.
 */
public final class ValueParser {

    public static float parseFloat(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // Surrounding spaces are trimmed, so " 1.5 " gives 1.5.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean parseBoolean(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        String text = value.trim();
        // Only true or false in any case, or 1 or 0, are read; "yes" or "2" give the fallback.
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return fallback;
    }
}

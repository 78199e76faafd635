package app.ugeno.util;

import android.graphics.Color;

/**
 * Colours written as #RGB, #RRGGBB, #AARRGGBB, or by name.
 */
public final class ColorParser {

    /**
     * Transparent when the text is no colour.
     */
    public static int parseColor(String value) {
        return parseColorOrDefault(value, Color.TRANSPARENT);
    }

    public static int parseColorOrDefault(String value, int fallback) {
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        String text = value.trim();
        if (text.length() == 4 && text.charAt(0) == '#') {
            text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2) + text.charAt(3) + text.charAt(3);
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}

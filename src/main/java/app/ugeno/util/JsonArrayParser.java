package app.ugeno.util;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array written as text; the fallback when it is not one.
 */
public final class JsonArrayParser {

    public static JSONArray parseArray(String value, JSONArray fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return fallback;
        }
    }
}

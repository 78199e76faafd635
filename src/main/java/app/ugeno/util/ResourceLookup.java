/*
 * Finds an app resource id by name, trying the drawable type first and then mipmap.
 */
package app.ugeno.util;

import android.content.Context;

/**
 * An app drawable by its name ("local://name" images).
 */
public final class ResourceLookup {

    public static int getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier gives 0 when nothing matches, so 0 after both lookups means neither
        // exists.
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }
}

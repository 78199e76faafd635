/*
 * Holds a static name-to-factory map that the renderer looks up by template name whenever it
 * creates a widget.
 */
package app.ugeno.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {
    public static Map<String, ComponentFactory> components = new HashMap<>();

    public static ComponentFactory getComponent(String componentName) {
        return components.get(componentName);
    }

    /**
     * Null or empty lists and null entries are skipped; a repeated name replaces the earlier
     * factory.
     */
    public static void register(List<ComponentFactory> factories) {
        if (factories != null && factories.size() > 0) {
            for (ComponentFactory item : factories) {
                if (item != null) {
                    components.put(item.getName(), item);
                }
            }
        }
    }
}

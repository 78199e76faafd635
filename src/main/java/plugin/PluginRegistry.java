package plugin;

import java.util.List;

import app.ugeno.model.ComponentFactory;
import app.ugeno.model.ComponentRegistry;

/**
 * Plugins are components: they go into the component registry.
 */
public final class PluginRegistry {

    public static void register(List<ComponentFactory> plugins) {
        ComponentRegistry.register(plugins);
    }
}

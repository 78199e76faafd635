package plugin;

import java.util.List;

import app.ugeno.model.ComponentFactory;

/**
 * Components an app adds to the engine.
 */
public interface PluginProvider {
    List<ComponentFactory> getPlugins();
}

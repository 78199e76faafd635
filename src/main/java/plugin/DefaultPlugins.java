/*
 * Supplies, as its plugins, the component factories of a new SdkConfig instance created on each
 * getPlugins call.
 */
package plugin;

import java.util.List;

import app.ugeno.model.ComponentFactory;
import app.ugeno.model.SdkConfig;

/**
 * The engine's own components.
 */
public class DefaultPlugins implements PluginProvider {

    @Override
    public List<ComponentFactory> getPlugins() {
        return new SdkConfig().getComponentFactories();
    }
}

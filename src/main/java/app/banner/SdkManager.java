/*
 * Holds process-wide SDK state in a lazily created singleton. init stores the config and image
 * loader, then registers the config's component factories with ComponentRegistry. loadPlugins
 * separately registers the default plugins plus any provider plugins with PluginRegistry. The
 * event reporter and network client come in through setters, and each getter returns null until
 * its value has been set.
 */
package app.banner;

import android.content.Context;

import app.ugeno.model.ComponentFactory;
import app.ugeno.model.ComponentRegistry;
import app.ugeno.model.SdkConfig;

import event.EventReporter;

import net.NetworkClient;

import plugin.DefaultPlugins;
import plugin.PluginProvider;
import plugin.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 渲染 SDK 全局管理器。
 * <p>
 * 负责汇聚全局配置、能力注入点以及渲染依赖。host 侧应先创建 {@link SdkConfig}
 * 并调用 {@link #init}，然后按需注入扩展。
 */
public class SdkManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile SdkManager instance;
    public SdkConfig config;
    public EventReporter eventReporter;
    public NetworkClient networkClient;
    public List<ComponentFactory> plugins;
    public ImageLoader imageLoader;

    /**
     * 单例入口。
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) instance = new SdkManager();
            }
        }
        return instance;
    }

    /**
     * 获取全局网络客户端（若 host 未注入，则返回 null）。
     */
    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    /**
     * 初始化 SDK 配置、图片加载器。
     */
    public void init(Context context, SdkConfig config, ImageLoader loader) {
        this.config = config;
        this.imageLoader = loader;
        // Runs after config is assigned because loadConfigs reads it; a null config registers an
        // empty list.
        this.loadConfigs();
    }

    /**
     * 注入事件上报器。
     */
    public void setEventReporter(EventReporter reporter) {
        this.eventReporter = reporter;
    }

    /**
     * 注入网络客户端。
     */
    public void setNetworkClient(NetworkClient client) {
        this.networkClient = client;
    }

    /**
     * 获取当前配置的图片加载器。
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 注册插件：默认插件加上 provider 提供的插件。
     */
    public void loadPlugins(PluginProvider provider) {
        DefaultPlugins defaults = new DefaultPlugins();
        // Defaults come first, so provider plugins follow them in the list given to
        // PluginRegistry; a null provider registers only the defaults.
        List all = new java.util.ArrayList<>(defaults.getPlugins());
        if (provider != null) {
            all.addAll(provider.getPlugins());
        }
        PluginRegistry.register(all);
    }

    public final void loadConfigs() {
        // A fresh list on each call, so a repeated call registers only the current config's
        // factories instead of adding them to earlier ones.
        plugins = new ArrayList<>();
        if (config != null) {
            plugins.addAll(config.getComponentFactories());
        }
        ComponentRegistry.register(plugins);
    }

    /**
     * 获取上报器。
     */
    public EventReporter getEventReporter() {
        return eventReporter;
    }
}

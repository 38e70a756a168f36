package config;

import app.di6.ModuleDispatcher;
import format.Config;

/**
 * Holds one shared Config, built once when the class loads.
 */
public abstract class DefaultConfig {
    public static final Config defaults;
    static {
        // The configurer edits the config in place before it is published.
        ModuleDispatcher configurer = new ModuleDispatcher(11);
        Config config = new Config(false);
        configurer.invoke(config);
        defaults = config;
    }
}

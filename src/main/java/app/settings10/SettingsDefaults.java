package app.settings10;

import app.modules2.ModuleInitializer;

import config.Config;

/**
 * Holds the default Config, built once when the class is first loaded.
 */
public abstract class SettingsDefaults {
    public static final Config defaultSettings;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(22);
        Config config = new Config(false);
        // The module initializer fills in the config before it is published.
        moduleInitializer.invoke(config);
        defaultSettings = config;
    }
}

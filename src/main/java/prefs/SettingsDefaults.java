package prefs;

import app.config.Config;
import app.di6.ModuleDispatcher;

/**
 * Default config built once when the class is initialized, using dispatcher mode 5.
 */
public abstract class SettingsDefaults {
    public static final Config defaultSettings;

    static {
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(5);
        Config config = new Config(false);
        moduleDispatcher.invoke(config);
        defaultSettings = config;
    }
}

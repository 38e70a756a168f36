package app.di7;

import app.config.Config;
import app.di6.ModuleDispatcher;

public abstract class PreferenceDefaults {
    public static final Config defaultSettings;

    static {
        // Same construction as the settings defaults, but with dispatcher mode 6.
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(6);
        Config config = new Config(false);
        moduleDispatcher.invoke(config);
        defaultSettings = config;
    }
}

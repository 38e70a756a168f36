package app.preferences3;

import app.modules2.ModuleInitializer;
import config.Config;

public abstract class PreferencesHolder {
    public static final Config preferences;

    static {
        // Module initializer 19 fills the config before it is published in the static field.
        ModuleInitializer initializer = new ModuleInitializer(19);
        Config config = new Config(false);
        initializer.invoke(config);
        preferences = config;
    }
}

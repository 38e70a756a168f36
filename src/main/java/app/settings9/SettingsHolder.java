package app.settings9;

import app.modules2.ModuleInitializer;
import config.Config;

public abstract class SettingsHolder {
    public static final Config settings;

    static {
        // Module initializer 18 fills the config once, before it is published in the static field.
        ModuleInitializer initializer = new ModuleInitializer(18);
        Config config = new Config(false);
        initializer.invoke(config);
        settings = config;
    }
}

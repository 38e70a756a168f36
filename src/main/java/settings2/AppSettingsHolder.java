package settings2;

import app.di6.ModuleDispatcher;
import config.Config;

public abstract class AppSettingsHolder {
    public static final Config settings;

    static {
        // The settings are filled in by the dispatcher before being published, so readers never
        // see a half-built config.
        ModuleDispatcher manager = new ModuleDispatcher(17);
        Config config = new Config(false);
        manager.invoke(config);
        settings = config;
    }
}

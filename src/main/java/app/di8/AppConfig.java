package app.di8;

import app.config.Config;
import app.di6.ModuleDispatcher;

public abstract class AppConfig {

    public static final Config settings;

    static {
        // The config is filled in by the dispatcher before it is published, so readers of settings
        // never see it unfilled.
        ModuleDispatcher dispatcher = new ModuleDispatcher(22);
        Config config = new Config(false);
        dispatcher.invoke(config);
        settings = config;
    }

}

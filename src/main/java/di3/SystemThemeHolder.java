package di3;

import app.di23.ModuleInitializer;

import app.config.Config;

/**
 * Holds the system theme configuration, built once when the class loads.
 */
public abstract class SystemThemeHolder {

    public static final Config CONFIG;

    static {
        // Initializer variant 9 fills this holder's config; the dark and light holders use 7 and
        // 8.
        ModuleInitializer moduleInitializer = new ModuleInitializer(9);
        Config config = new Config(false);
        moduleInitializer.invoke(config);
        CONFIG = config;
    }
}

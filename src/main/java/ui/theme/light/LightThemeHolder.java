package ui.theme.light;

import app.di23.ModuleInitializer;

import app.config.Config;

/**
 * Holds the light theme configuration, built once when the class loads.
 */
public abstract class LightThemeHolder {

    public static final Config CONFIG;

    static {
        // Initializer variant 8 fills this holder's config; the dark and system holders use 7 and
        // 9.
        ModuleInitializer moduleInitializer = new ModuleInitializer(8);
        Config config = new Config(false);
        moduleInitializer.invoke(config);
        CONFIG = config;
    }
}

package app.di4;

import app.actions.ModuleLambda;

import nw.Config;

/**
 * Shared settings instance, configured once when the class is loaded.
 */
public abstract class DefaultSettings {

    /** Built-in defaults. */
    public static final Config defaults;

    static {
        // The configurer is applied before the field is assigned, so no reader ever sees an
        // unconfigured Config.
        ModuleLambda configurer = new ModuleLambda(7);
        Config config = new Config(false);
        configurer.invoke(config);
        defaults = config;
    }
}

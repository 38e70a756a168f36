package app.di4;

import app.actions.ModuleLambda;

import org.koin.core.module.Module;

/**
 * Shared settings instance, configured once when the class is loaded.
 */
public abstract class DefaultSettings {

    /** Built-in defaults. */
    public static final Module defaults;

    static {
        // The configurer is applied before the field is assigned, so no reader ever sees an
        // unconfigured Config.
        ModuleLambda configurer = new ModuleLambda(7);
        Module config = new Module(false);
        configurer.invoke(config);
        defaults = config;
    }
}

package app.config14;

import org.koin.core.module.Module;
import app.di35.ModuleRegistrar;

/**
 * Holds one Config built once when the class loads.
 */
public abstract class AppConfig {
    public static final Module sharedConfig;

    static {
        // The registrar configures the instance in place; its return value is not used.
        ModuleRegistrar registrar = new ModuleRegistrar(29);
        // The config is configured in place by the registrar before it is published.
        Module config = new Module(false);
        registrar.invoke(config);
        sharedConfig = config;
    }
}

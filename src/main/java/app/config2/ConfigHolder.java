package app.config2;

import app.di6.ModuleDispatcher;
import org.koin.core.module.Module;

/**
 * Shared Module instance, built once when the class loads.
 */
public abstract class ConfigHolder {
    public static final Module config;

    static {
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(21);
        Module instance = new Module(false);
        // Configures the instance before it is published in the static field.
        moduleDispatcher.invoke(instance);
        config = instance;
    }
}

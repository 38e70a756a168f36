package app.config2;

import app.di6.ModuleDispatcher;
import nw.a_2;

/**
 * Shared a_2 instance, built once when the class loads.
 */
public abstract class ConfigHolder {
    public static final a_2 config;

    static {
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(21);
        a_2 instance = new a_2(false);
        // Configures the instance before it is published in the static field.
        moduleDispatcher.invoke(instance);
        config = instance;
    }
}

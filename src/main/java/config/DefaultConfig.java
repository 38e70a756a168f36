/*
 * Builds a Koin module once, in the static initializer, by applying ModuleDispatcher to a fresh
 * module, and exposes it as defaults.
 */
package config;

import app.di6.ModuleDispatcher;
import org.koin.core.module.Module;

public abstract class DefaultConfig {
    public static final Module defaults;
    static {
        ModuleDispatcher configurer = new ModuleDispatcher(11);
        Module config = new Module(false);
        configurer.invoke(config);
        defaults = config;
    }
}

/*
 * Holds one Koin module, built once during class initialization by a ModuleInitializer before
 * defaultConfig is assigned.
 */
package app.config8;

import app.di23.ModuleInitializer;

import org.koin.core.module.Module;

public abstract class ConfigProvider {
    public static final Module defaultConfig;

    static {
        ModuleInitializer initializer = new ModuleInitializer(28);
        Module config = new Module(false);
        initializer.invoke(config);
        defaultConfig = config;
    }
}

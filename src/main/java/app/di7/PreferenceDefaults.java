/*
 * Creates a Koin module once, at class load. It hands the module to a ModuleDispatcher built with
 * 6 and keeps the module as defaultSettings.
 */
package app.di7;

import org.koin.core.module.Module;
import app.di6.ModuleDispatcher;

public abstract class PreferenceDefaults {
    public static final Module defaultSettings;

    static {
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(6);
        Module config = new Module(false);
        moduleDispatcher.invoke(config);
        defaultSettings = config;
    }
}

/*
 * Creates a Koin module once, at class load. It hands the module to a ModuleDispatcher built with
 * 5 and keeps the module as defaultSettings.
 */
package prefs;

import org.koin.core.module.Module;
import app.di6.ModuleDispatcher;

public abstract class SettingsDefaults {
    public static final Module defaultSettings;

    static {
        ModuleDispatcher moduleDispatcher = new ModuleDispatcher(5);
        Module config = new Module(false);
        moduleDispatcher.invoke(config);
        defaultSettings = config;
    }
}

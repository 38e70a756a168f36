/*
 * Builds one Koin Module when the class is first loaded, filled by ModuleInitializer(22); every
 * read of defaultSettings returns that same instance.
 */
package app.settings10;

import app.modules2.ModuleInitializer;

import org.koin.core.module.Module;

public abstract class SettingsDefaults {
    public static final Module defaultSettings;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(22);
        Module config = new Module(false);
        moduleInitializer.invoke(config);
        defaultSettings = config;
    }
}

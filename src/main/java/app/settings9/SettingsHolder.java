/*
 * Builds a Koin module once, at class load, by running ModuleInitializer(18) over a fresh Module
 * and publishing the result.
 */
package app.settings9;

import app.modules2.ModuleInitializer;
import org.koin.core.module.Module;

public abstract class SettingsHolder {
    public static final Module settings;

    static {
        ModuleInitializer initializer = new ModuleInitializer(18);
        Module config = new Module(false);
        initializer.invoke(config);
        settings = config;
    }
}

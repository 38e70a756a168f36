/*
 * Builds a Koin module once, at class load, by running ModuleInitializer(19) over a fresh Module
 * and publishing the result.
 */
package app.preferences3;

import app.modules2.ModuleInitializer;
import org.koin.core.module.Module;

public abstract class PreferencesHolder {
    public static final Module preferences;

    static {
        ModuleInitializer initializer = new ModuleInitializer(19);
        Module config = new Module(false);
        initializer.invoke(config);
        preferences = config;
    }
}

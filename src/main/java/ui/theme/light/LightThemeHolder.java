/*
 * Builds a Koin Module at class load, fills it with a ModuleInitializer created with 8, and
 * publishes it as CONFIG.
 */
package ui.theme.light;

import app.di23.ModuleInitializer;

import org.koin.core.module.Module;

public abstract class LightThemeHolder {

    public static final Module CONFIG;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(8);
        Module config = new Module(false);
        // Filling the module before assigning it means CONFIG is complete as soon as it is
        // readable.
        moduleInitializer.invoke(config);
        CONFIG = config;
    }
}

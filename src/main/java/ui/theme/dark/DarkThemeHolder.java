/*
 * Builds a Koin Module when the class loads, fills it with a ModuleInitializer created with 7, and
 * exposes it as CONFIG.
 */
package ui.theme.dark;

import app.di23.ModuleInitializer;

import org.koin.core.module.Module;

public abstract class DarkThemeHolder {

    public static final Module CONFIG;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(7);
        Module config = new Module(false);
        // Definitions are added before the assignment, so CONFIG is never observed empty.
        moduleInitializer.invoke(config);
        CONFIG = config;
    }
}

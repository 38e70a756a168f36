/*
 * Builds a Koin Module once when the class loads and publishes it as CONFIG. The module is filled
 * by a ModuleInitializer created with 9.
 */
package di3;

import app.di23.ModuleInitializer;

import org.koin.core.module.Module;

public abstract class SystemThemeHolder {

    public static final Module CONFIG;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(9);
        Module config = new Module(false);
        // The module is filled before it is assigned, so anyone reading CONFIG sees every
        // definition.
        moduleInitializer.invoke(config);
        CONFIG = config;
    }
}

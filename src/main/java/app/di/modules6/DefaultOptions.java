/*
 * Koin module built once at class load. A ModuleInitializer created with 23 is invoked on a new
 * module to set it up before it is published.
 */
package app.di.modules6;

import org.koin.core.module.Module;
import app.modules2.ModuleInitializer;

public abstract class DefaultOptions {
    public static final Module defaultOptions;

    static {
        ModuleInitializer initializer = new ModuleInitializer(23);
        Module config = new Module(false);
        initializer.invoke(config);
        defaultOptions = config;
    }
}

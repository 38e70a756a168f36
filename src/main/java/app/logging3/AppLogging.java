/*
 * Builds one Koin module when the class loads. A ModuleInitializer fills a new Module, and CONFIG
 * then holds that same instance.
 */
package app.logging3;

import app.modules2.ModuleInitializer;
import org.koin.core.module.Module;

public abstract class AppLogging {
    public static final Module CONFIG;

    static {
        ModuleInitializer m = new ModuleInitializer(24);
        Module config = new Module(false);
        m.invoke(config);
        CONFIG = config;
    }
}

/*
 * Builds one Koin module when the class loads: a dispatcher created with 22 fills a fresh module,
 * which is then exposed as settings.
 */
package app.di8;

import org.koin.core.module.Module;
import app.di6.ModuleDispatcher;

public abstract class AppConfig {

    public static final Module settings;

    static {
        ModuleDispatcher dispatcher = new ModuleDispatcher(22);
        Module config = new Module(false);
        dispatcher.invoke(config);
        settings = config;
    }

}

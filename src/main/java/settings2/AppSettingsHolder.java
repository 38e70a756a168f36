/*
 * Builds a Koin Module once at class load, hands it to a ModuleDispatcher created with 17, and
 * publishes it as settings.
 */
package settings2;

import app.di6.ModuleDispatcher;
import org.koin.core.module.Module;

public abstract class AppSettingsHolder {
    public static final Module settings;

    static {
        ModuleDispatcher manager = new ModuleDispatcher(17);
        Module config = new Module(false);
        manager.invoke(config);
        settings = config;
    }
}

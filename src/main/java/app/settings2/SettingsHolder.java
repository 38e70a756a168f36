/*
 * Builds one Koin Module at class initialization by running ModuleLambda(18) on a new
 * Module(false), and keeps it in defaultSettings.
 */
package app.settings2;

import app.actions.ModuleLambda;
import org.koin.core.module.Module;

public abstract class SettingsHolder {
    public static final Module defaultSettings;

    static {
        ModuleLambda configure = new ModuleLambda(18);
        Module config = new Module(false);
        configure.invoke(config);
        defaultSettings = config;
    }
}

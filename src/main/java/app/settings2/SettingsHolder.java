package app.settings2;

import app.actions.ModuleLambda;
import app.config.Config;

/**
 * Holds one shared default Config, built once when the class is first loaded.
 */
public abstract class SettingsHolder {
    public static final Config defaultSettings;

    static {
        ModuleLambda configure = new ModuleLambda(18);
        Config config = new Config(false);
        // The lambda configures the instance before it is published, so readers never see a
        // half-set config.
        configure.invoke(config);
        defaultSettings = config;
    }
}

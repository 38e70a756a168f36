package defaults;

import app.koin2.KoinModuleLambda;

import config.Config;

/**
 * Filled once at class load, like the other Config holders.
 */
public abstract class SettingsDefaults {

    public static final Config defaults;

    static {
        KoinModuleLambda module = new KoinModuleLambda(10);
        Config config = new Config(false);
        module.invoke(config);
        defaults = config;
    }
}

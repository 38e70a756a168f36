package preferences;

import app.koin2.KoinModuleLambda;

import config.Config;

/**
 * Same pattern as the other holders: the module fills a fresh Config once when the class loads.
 */
public abstract class PreferencesHolder {

    public static final Config preferences;

    static {
        KoinModuleLambda module = new KoinModuleLambda(9);
        Config config = new Config(false);
        module.invoke(config);
        preferences = config;
    }
}

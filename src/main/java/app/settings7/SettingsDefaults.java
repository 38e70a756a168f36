package app.settings7;

import app.di.modules5.DiDefinitionLambda;

import config.Config;

/**
 * Holds one shared Config, built once when the class loads.
 */
public abstract class SettingsDefaults {
    public static final Config defaults;

    static {
        // Selector 11 picks which definition block fills these defaults.
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(11);
        Config config = new Config(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

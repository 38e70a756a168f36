package app.preferences2;

import app.di.modules5.DiDefinitionLambda;

import config.Config;

/**
 * Holds one shared Config, built once when the class loads.
 */
public abstract class PreferenceDefaults {
    public static final Config defaults;

    static {
        // Selector 12 picks which definition block fills these preference defaults.
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(12);
        Config config = new Config(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

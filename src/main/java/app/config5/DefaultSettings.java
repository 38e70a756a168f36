package app.config5;

import app.di.modules5.DiDefinitionLambda;

import config.Config;

/**
 * Holds one shared Config, built once when the class loads.
 */
public abstract class DefaultSettings {
    public static final Config defaults;

    static {
        // Selector 10 picks which definition block fills the config.
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(10);
        Config config = new Config(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

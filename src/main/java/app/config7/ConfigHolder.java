package app.config7;

import app.di.modules5.DiDefinitionLambda;
import settings.Config;

/**
 * Holds one Config, built once when the class is first loaded.
 */
public abstract class ConfigHolder {
    public static final Config instance;

    static {
        // The builder fills in the Config before it is published. Readers of instance therefore
        // never see a half-built object.
        DiDefinitionLambda configBuilder = new DiDefinitionLambda(28);
        Config config = new Config(false);
        configBuilder.invoke(config);
        instance = config;
    }
}

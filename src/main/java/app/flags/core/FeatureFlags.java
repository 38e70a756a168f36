package app.flags.core;

import app.config.Config;
import app.koin.KoinDefinitionLambda;

/**
 * The flags are built once, when the class is first loaded, and never replaced.
 */
public abstract class FeatureFlags {
    public static final Config flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(1);
        Config config = new Config(false);
        // The definition fills the flags before they are published in the static field.
        definition.invoke(config);
        flags = config;
    }
}

package app.flags.beta;

import app.config.Config;
import app.koin.KoinDefinitionLambda;

/**
 * Like the other flag holders, built once at class load from definition 3.
 */
public abstract class BetaFlags {
    public static final Config flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(3);
        Config config = new Config(false);
        definition.invoke(config);
        flags = config;
    }
}

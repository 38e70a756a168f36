package app.flags.debug;

import app.config.Config;
import app.koin.KoinDefinitionLambda;

/**
 * Like the other flag holders, built once at class load from definition 2.
 */
public abstract class DebugFlags {
    public static final Config flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(2);
        Config config = new Config(false);
        definition.invoke(config);
        flags = config;
    }
}

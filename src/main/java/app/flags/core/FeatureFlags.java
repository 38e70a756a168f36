/*
 * Builds one Koin Module at class initialization by running KoinDefinitionLambda kind 1 over a new
 * Module, then publishes it.
 */
package app.flags.core;

import org.koin.core.module.Module;
import app.koin.KoinDefinitionLambda;

public abstract class FeatureFlags {
    public static final Module flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(1);
        Module config = new Module(false);
        definition.invoke(config);
        flags = config;
    }
}

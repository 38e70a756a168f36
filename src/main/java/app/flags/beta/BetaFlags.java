/*
 * Builds one Koin Module at class initialization by running KoinDefinitionLambda kind 3 over a new
 * Module, then publishes it.
 */
package app.flags.beta;

import org.koin.core.module.Module;
import app.koin.KoinDefinitionLambda;

public abstract class BetaFlags {
    public static final Module flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(3);
        Module config = new Module(false);
        definition.invoke(config);
        flags = config;
    }
}

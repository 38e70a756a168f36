/*
 * Builds one Koin Module at class initialization by running KoinDefinitionLambda kind 2 over a new
 * Module, then publishes it.
 */
package app.flags.debug;

import org.koin.core.module.Module;
import app.koin.KoinDefinitionLambda;

public abstract class DebugFlags {
    public static final Module flags;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(2);
        Module config = new Module(false);
        definition.invoke(config);
        flags = config;
    }
}

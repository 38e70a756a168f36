/*
 * Builds one Koin Module when the class is initialised, by running a KoinDefinitionLambda created
 * with 15 on a new Module, and exposes it as config.
 */
package settings;

import org.koin.core.module.Module;
import app.koin.KoinDefinitionLambda;

public abstract class DefaultConfigHolder {
    public static final Module config;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(15);
        Module $this$defaultConfig_u24lambda_u240 = new Module(false);
        definition.invoke($this$defaultConfig_u24lambda_u240);
        config = $this$defaultConfig_u24lambda_u240;
    }
}

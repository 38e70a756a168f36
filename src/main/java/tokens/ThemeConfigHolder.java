/*
 * Builds one Koin Module when the class is initialised, by running a KoinDefinitionLambda created
 * with 16 on a new Module, and exposes it as config.
 */
package tokens;

import org.koin.core.module.Module;
import app.koin.KoinDefinitionLambda;

public abstract class ThemeConfigHolder {
    public static final Module config;

    static {
        KoinDefinitionLambda definition = new KoinDefinitionLambda(16);
        Module $this$defaultConfig_u24lambda_u240 = new Module(false);
        definition.invoke($this$defaultConfig_u24lambda_u240);
        config = $this$defaultConfig_u24lambda_u240;
    }
}

/*
 * The static initializer builds one Koin Module by running a ModuleLambda constructed with 21 on a
 * new module, then publishes it as config.
 */
package app.config.secondary;

import app.modules3.ModuleLambda;
import org.koin.core.module.Module;

public abstract class SecondaryFontConfig {
    public static final Module config;
    static {
        ModuleLambda lambda = new ModuleLambda(21);
        Module configuration = new Module(false);
        lambda.invoke(configuration);
        config = configuration;
    }
}

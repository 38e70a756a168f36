/*
 * The static initializer builds one Koin Module by running a ModuleLambda constructed with 20 on a
 * new module, then publishes it as config.
 */
package app.config.primary;

import app.modules3.ModuleLambda;
import org.koin.core.module.Module;

public abstract class PrimaryFontConfig {
    public static final Module config;
    static {
        ModuleLambda moduleLambda = new ModuleLambda(20);
        Module configuration = new Module(false);
        moduleLambda.invoke(configuration);
        config = configuration;
    }
}

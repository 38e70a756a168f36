/*
 * Builds one Koin module when the class loads by running a definition lambda with selector 29 over
 * a new module, and exposes that module as DEFAULT_CONFIG.
 */
package app.config17;

import app.di.modules5.DiDefinitionLambda;
import org.koin.core.module.Module;

public abstract class AppConfig {
    public static final Module DEFAULT_CONFIG;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(29);
        Module config = new Module(false);
        diDefinitionLambda.invoke(config);
        DEFAULT_CONFIG = config;
    }
}

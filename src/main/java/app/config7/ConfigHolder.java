/*
 * Builds one Koin Module during class initialization by running DiDefinitionLambda(28) over it,
 * then publishes that module as the shared instance.
 */
package app.config7;

import app.di.modules5.DiDefinitionLambda;
import org.koin.core.module.Module;

public abstract class ConfigHolder {
    public static final Module instance;

    static {
        DiDefinitionLambda configBuilder = new DiDefinitionLambda(28);
        Module config = new Module(false);
        configBuilder.invoke(config);
        instance = config;
    }
}

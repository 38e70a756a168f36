/*
 * Builds one Koin Module at class initialization by applying KoinModuleLambda with mode 18 to a
 * fresh module.
 */
package di5;

import app.di38.KoinModuleLambda;
import org.koin.core.module.Module;

public abstract class AppLoggerConfig {
    public static final Module loggerConfig;

    static {
        KoinModuleLambda configurer = new KoinModuleLambda(18);
        Module config = new Module(false);
        configurer.invoke(config);
        // Set once here, so every reader gets the same configured module.
        loggerConfig = config;
    }
}

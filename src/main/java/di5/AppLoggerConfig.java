package di5;

import app.di38.KoinModuleLambda;
import config.Config;

/**
 * Holds one logger configuration built once when the class is first loaded.
 */
public abstract class AppLoggerConfig {
    public static final Config loggerConfig;

    static {
        KoinModuleLambda configurer = new KoinModuleLambda(18);
        Config config = new Config(false);
        // The configurer fills the config in place before it is published to the static field.
        configurer.invoke(config);
        loggerConfig = config;
    }
}

package app.settings5;

import app.config.Config;
import app.defaults.limits.DiModuleLambda;

/**
 * Holds a Config built once, when the class is first loaded.
 */
public abstract class SettingsLoggerHolder {
    public static final Config logger;

    static {
        // The lambda configures the instance in place; the instance itself is kept.
        DiModuleLambda configure = new DiModuleLambda(22);
        // The Config starts from false and is set up by lambda 22 before it is published.
        Config config = new Config(false);
        configure.invoke(config);
        logger = config;
    }
}

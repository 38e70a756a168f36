package app.settings5;

import org.koin.core.module.Module;
import app.defaults.limits.DiModuleLambda;

/**
 * Holds a Config built once, when the class is first loaded.
 */
public abstract class SettingsLoggerHolder {
    public static final Module logger;

    static {
        // The lambda configures the instance in place; the instance itself is kept.
        DiModuleLambda configure = new DiModuleLambda(22);
        // The Config starts from false and is set up by lambda 22 before it is published.
        Module config = new Module(false);
        configure.invoke(config);
        logger = config;
    }
}

package app.di.definitions3;

import org.koin.core.module.Module;
import app.defaults.limits.DiModuleLambda;

/**
 * Holds one Config built once, when the class is first loaded.
 */
public abstract class LoggerHolder {
    public static final Module logger;

    static {
        // The lambda configures the instance in place; the instance itself is kept.
        DiModuleLambda configure = new DiModuleLambda(21);
        // The Config starts from false and is set up by lambda 21 before it is published.
        Module config = new Module(false);
        configure.invoke(config);
        logger = config;
    }
}

/*
 * Builds one Koin module when the class loads, by applying a DiModuleLambda made with 17 to a new
 * module, and exposes it as logger.
 */
package api.services;

import org.koin.core.module.Module;
import app.defaults.limits.DiModuleLambda;

public abstract class DefaultLogConfig {
    public static final Module logger;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(17);
        Module config = new Module(false);
        diModuleLambda.invoke(config);
        logger = config;
    }
}

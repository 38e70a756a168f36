/*
 * Builds one Koin module at class load by handing a new module to a configuring lambda, then
 * stores it.
 */
package app.shared;

import org.koin.core.module.Module;
import app.defaults.limits.DiModuleLambda;

public abstract class SharedInstances {

    public static final Module sharedInstance;

    static {
        DiModuleLambda configure = new DiModuleLambda(1);
        Module config = new Module(false);
        configure.invoke(config);
        sharedInstance = config;
    }

}

/*
 * Builds a Koin module once, at class initialisation, by applying DiModuleLambda(0) to a new
 * module.
 */
package app.defaults.limits;

import org.koin.core.module.Module;

public abstract class LimitDefaults {
    public static final Module defaults;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(0);
        Module config = new Module(false);
        diModuleLambda.invoke(config);
        // defaults is published only after the lambda has populated it.
        defaults = config;
    }
}

package api.services;

import app.defaults.limits.DiModuleLambda;

/**
 * Holds one logger configuration built once, when the class is first loaded.
 */
public abstract class DefaultLogConfig {
    public static final nw.a_2 logger;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(17);
        nw.a_2 config = new nw.a_2(false);
        // The configuration is filled in before it is published to the static field, so readers
        // never see it unconfigured.
        diModuleLambda.invoke(config);
        logger = config;
    }
}

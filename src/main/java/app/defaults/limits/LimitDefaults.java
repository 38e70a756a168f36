package app.defaults.limits;

import nw.a_2;

/**
 * Default values built once at class load by DiModuleLambda 0.
 */
public abstract class LimitDefaults {
    public static final a_2 defaults;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(0);
        a_2 config = new a_2(false);
        diModuleLambda.invoke(config);
        defaults = config;
    }
}

package app.registry3;

import app.di38.KoinModuleLambda;

/**
 * Static holder whose config is built once, at class load, by running the module lambda over a
 * fresh config.
 */
public abstract class ModuleConfig {
    public static final nw.a_2 config;

    static {
        KoinModuleLambda koinModule = new KoinModuleLambda(22);
        nw.a_2 moduleConfig = new nw.a_2(false);
        koinModule.invoke(moduleConfig);
        config = moduleConfig;
    }
}

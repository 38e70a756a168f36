package app.core2;

import app.di38.KoinModuleLambda;

/**
 * Static holder whose store is built once, when the class is first loaded, by running the module
 * lambda over a fresh config.
 */
public abstract class StoreHolder {
    public static final nw.a_2 store;

    static {
        KoinModuleLambda koinModule = new KoinModuleLambda(21);
        nw.a_2 config = new nw.a_2(false);
        koinModule.invoke(config);
        store = config;
    }
}

/*
 * Builds a Koin Module once, when the class loads, by applying KoinModuleLambda(21) to it, and
 * exposes it as the constant store.
 */
package app.core2;

import org.koin.core.module.Module;
import app.di38.KoinModuleLambda;

public abstract class StoreHolder {
    public static final Module store;

    static {
        KoinModuleLambda koinModule = new KoinModuleLambda(21);
        Module config = new Module(false);
        koinModule.invoke(config);
        store = config;
    }
}

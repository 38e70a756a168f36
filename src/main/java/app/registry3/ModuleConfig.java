/*
 * Builds a Koin Module once, when the class loads, by applying KoinModuleLambda(22) to it, and
 * exposes it as the constant config.
 */
package app.registry3;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class ModuleConfig {
    public static final Module config;

    static {
        KoinModuleLambda koinModule = new KoinModuleLambda(22);
        Module moduleConfig = new Module(false);
        koinModule.invoke(moduleConfig);
        config = moduleConfig;
    }
}

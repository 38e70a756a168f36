/*
 * Builds a Koin Module once, at class load, from the KoinModuleLambda made with 12, and publishes
 * it as settings.
 */
package app.flags4;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class FeatureFlags {
    public static final Module settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(12);
        Module module = new Module(false);
        definitions.invoke(module);
        settings = module;
    }
}

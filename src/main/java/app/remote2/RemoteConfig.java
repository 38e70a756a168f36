/*
 * Builds a Koin Module once, at class load, from the KoinModuleLambda made with 13, and publishes
 * it as settings.
 */
package app.remote2;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class RemoteConfig {
    public static final Module settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(13);
        Module module = new Module(false);
        definitions.invoke(module);
        settings = module;
    }
}

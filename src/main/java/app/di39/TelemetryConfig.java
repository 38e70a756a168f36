/*
 * Builds a Koin Module once, at class load, from the KoinModuleLambda made with 16, and publishes
 * it as settings.
 */
package app.di39;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class TelemetryConfig {
    public static final Module settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(16);
        Module module = new Module(false);
        definitions.invoke(module);
        settings = module;
    }
}

/*
 * Builds one Koin Module when the class loads by running the KoinModuleLambda made with 14 against
 * an empty module, then exposes it as settings.
 */
package app.analytics4;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class AnalyticsConfig {
    public static final Module settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(14);
        Module module = new Module(false);
        definitions.invoke(module);
        settings = module;
    }
}

package app.analytics4;

import config.Config;

import app.di38.KoinModuleLambda;

public abstract class AnalyticsConfig {
    /**
     * Built once at class initialisation from definition set 14.
     */
    public static final Config settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(14);
        Config module = new Config(false);
        // Definitions are applied before assignment, so the published module is already fully
        // populated.
        definitions.invoke(module);
        settings = module;
    }
}

package app.di39;

import config.Config;

import app.di38.KoinModuleLambda;

public abstract class TelemetryConfig {
    /**
     * Built once at class initialisation from definition set 16.
     */
    public static final Config settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(16);
        Config module = new Config(false);
        // Definitions are applied before assignment, so readers see a populated module.
        definitions.invoke(module);
        settings = module;
    }
}

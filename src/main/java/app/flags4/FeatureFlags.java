package app.flags4;

import config.Config;

import app.di38.KoinModuleLambda;

public abstract class FeatureFlags {
    /**
     * Built once at class initialisation from definition set 12.
     */
    public static final Config settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(12);
        Config module = new Config(false);
        // Definitions must be applied before publishing, so readers never see an empty module.
        definitions.invoke(module);
        settings = module;
    }
}

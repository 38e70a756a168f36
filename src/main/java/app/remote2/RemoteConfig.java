package app.remote2;

import config.Config;

import app.di38.KoinModuleLambda;

public abstract class RemoteConfig {
    /**
     * Built once at class initialisation from definition set 13.
     */
    public static final Config settings;

    static {
        KoinModuleLambda definitions = new KoinModuleLambda(13);
        Config module = new Config(false);
        // Definitions are applied before assignment so readers never observe an unpopulated
        // module.
        definitions.invoke(module);
        settings = module;
    }
}

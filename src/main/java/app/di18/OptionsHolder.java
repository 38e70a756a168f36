package app.di18;

import app.koin2.KoinModuleLambda;

import config.Config;

/**
 * The Config is built and filled once during class initialization, before the field is published.
 */
public abstract class OptionsHolder {

    public static final Config options;

    static {
        KoinModuleLambda module = new KoinModuleLambda(8);
        Config config = new Config(false);
        module.invoke(config);
        options = config;
    }
}

package app.logging2;

import app.koin2.KoinModuleLambda;

import config.Config;

public abstract class LoggerHolder {
    public static final Config defaultConfig;

    static {
        // The module lambda fills in a new config once, during class initialization.
        KoinModuleLambda koinModuleLambda = new KoinModuleLambda(23);
        Config config = new Config(false);
        koinModuleLambda.invoke(config);
        defaultConfig = config;
    }
}

/*
 * Builds one Koin Module when the class loads, filling a fresh Module(false) through a
 * KoinModuleLambda made with 23, and publishes it as defaultConfig.
 */
package app.logging2;

import app.koin2.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class LoggerHolder {
    public static final Module defaultConfig;

    static {
        KoinModuleLambda koinModuleLambda = new KoinModuleLambda(23);
        Module config = new Module(false);
        koinModuleLambda.invoke(config);
        defaultConfig = config;
    }
}

/*
 * Builds one Koin Module at class load by running KoinModuleLambda(19) on a new Module and
 * publishing it as config.
 */
package app.config15;

import org.koin.core.module.Module;

import app.di38.KoinModuleLambda;

public abstract class ConfigHolder {

    public static final Module config;

    static {
        KoinModuleLambda koinModuleLambda = new KoinModuleLambda(19);
        Module config2 = new Module(false);
        koinModuleLambda.invoke(config2);
        config = config2;
    }
}

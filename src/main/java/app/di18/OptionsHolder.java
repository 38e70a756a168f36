/*
 * Builds a Koin module once, at class load, by running a KoinModuleLambda made with 8 against a
 * new empty module.
 */
package app.di18;

import app.koin2.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class OptionsHolder {

    public static final Module options;

    static {
        KoinModuleLambda module = new KoinModuleLambda(8);
        Module config = new Module(false);
        module.invoke(config);
        options = config;
    }
}

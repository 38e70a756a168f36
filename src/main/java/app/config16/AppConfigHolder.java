/*
 * Builds one Koin module when the class loads: a KoinModuleLambda made with 28 fills a new Module,
 * which CONFIG then holds.
 */
package app.config16;

import app.di38.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class AppConfigHolder {

    public static final Module CONFIG;

    static {
        KoinModuleLambda declaration = new KoinModuleLambda(28);
        Module module = new Module(false);
        declaration.invoke(module);
        CONFIG = module;
    }
}

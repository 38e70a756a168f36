/*
 * Builds a Koin module once, at class load, by running a KoinModuleLambda made with 10 against a
 * new empty module.
 */
package defaults;

import app.koin2.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class SettingsDefaults {

    public static final Module defaults;

    static {
        KoinModuleLambda module = new KoinModuleLambda(10);
        Module config = new Module(false);
        module.invoke(config);
        defaults = config;
    }
}

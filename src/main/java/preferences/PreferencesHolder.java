/*
 * Builds a Koin module once, at class load, by running a KoinModuleLambda made with 9 against a
 * new empty module.
 */
package preferences;

import app.koin2.KoinModuleLambda;

import org.koin.core.module.Module;

public abstract class PreferencesHolder {

    public static final Module preferences;

    static {
        KoinModuleLambda module = new KoinModuleLambda(9);
        Module config = new Module(false);
        module.invoke(config);
        preferences = config;
    }
}

/*
 * Builds the Koin Module exposed as preferences once, at class load, by running SwitchLambda(2) on
 * a new Module.
 */
package app.di26;

import org.koin.core.module.Module;

import app.di25.SwitchLambda;

public abstract class SharedPreferencesHolder {
    public static final Module preferences;

    static {
        SwitchLambda declaration = new SwitchLambda(2);
        Module config = new Module(false);
        declaration.invoke(config);
        preferences = config;
    }
}

/*
 * Builds one Koin module during class initialisation: a DiDefinitionLambda created with 11 fills a
 * fresh Module, published as defaults.
 */
package app.settings7;

import app.di.modules5.DiDefinitionLambda;

import org.koin.core.module.Module;

public abstract class SettingsDefaults {
    public static final Module defaults;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(11);
        Module config = new Module(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

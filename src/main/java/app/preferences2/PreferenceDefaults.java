/*
 * Builds one Koin module during class initialisation: a DiDefinitionLambda created with 12 fills a
 * fresh Module, published as defaults.
 */
package app.preferences2;

import app.di.modules5.DiDefinitionLambda;

import org.koin.core.module.Module;

public abstract class PreferenceDefaults {
    public static final Module defaults;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(12);
        Module config = new Module(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

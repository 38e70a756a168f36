/*
 * Builds one Koin module while the class initialises: a DiDefinitionLambda created with 10 fills a
 * fresh Module, published as defaults.
 */
package app.config5;

import app.di.modules5.DiDefinitionLambda;

import org.koin.core.module.Module;

public abstract class DefaultSettings {
    public static final Module defaults;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(10);
        Module config = new Module(false);
        diDefinitionLambda.invoke(config);
        defaults = config;
    }
}

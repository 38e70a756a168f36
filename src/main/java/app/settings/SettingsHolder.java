/*
 * Builds one Koin Module when the class is initialised: a fresh Module is filled by
 * KoinDefinitionLambda and then published as the static defaults field.
 */
package app.settings;

import app.koin.KoinDefinitionLambda;
import org.koin.core.module.Module;

public abstract class SettingsHolder {
    public static final Module defaults;

    static {
        KoinDefinitionLambda koinDefinition = new KoinDefinitionLambda(6);
        Module config = new Module(false);
        koinDefinition.invoke(config);
        defaults = config;
    }
}

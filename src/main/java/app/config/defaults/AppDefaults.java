/*
 * Builds one Koin Module at class load, fills it through the definition lambda, and publishes it
 * as the static defaults field.
 */
package app.config.defaults;

import app.di.modules5.DiDefinitionLambda;
import org.koin.core.module.Module;

public abstract class AppDefaults {
    public static final Module defaults;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(21);
        Module config = new Module(false);
        diDefinitionLambda.invoke((Object) config);
        defaults = config;
    }
}

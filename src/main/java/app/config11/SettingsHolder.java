/*
 * Builds a Koin Module once at class load and publishes it only after ModuleLambda(15) has
 * populated it.
 */
package app.config11;

import org.koin.core.module.Module;

import app.modules3.ModuleLambda;

public abstract class SettingsHolder {
    public static final Module config;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(15);
        Module config2 = new Module(false);
        moduleLambda.invoke(config2);
        config = config2;
    }
}

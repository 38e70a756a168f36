/*
 * Builds a Koin module once, when the class is initialised, by running a ModuleDefinition
 * constructed with 28 against a new module.
 */
package app.defaults.flags;

import app.di.modules3.ModuleDefinition;
import org.koin.core.module.Module;

public abstract class FlagDefaults {
    public static final Module defaults;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition(28);
        Module config = new Module(false);
        moduleDefinition.invoke(config);
        // defaults is assigned only after invoke has filled the module.
        defaults = config;
    }
}

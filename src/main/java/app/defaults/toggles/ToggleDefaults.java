/*
 * Builds a Koin module once, when the class is initialised, by running a ModuleDefinition
 * constructed with 29 against a new module.
 */
package app.defaults.toggles;

import app.di.modules3.ModuleDefinition;
import org.koin.core.module.Module;

public abstract class ToggleDefaults {
    public static final Module defaults;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition(29);
        Module config = new Module(false);
        moduleDefinition.invoke(config);
        // defaults is assigned only after invoke has filled the module.
        defaults = config;
    }
}

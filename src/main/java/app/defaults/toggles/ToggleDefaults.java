package app.defaults.toggles;

import app.di.modules3.ModuleDefinition;
import nw.a_2;

/**
 * Default values built once at class load from module definition 29.
 */
public abstract class ToggleDefaults {
    public static final a_2 defaults;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition(29);
        a_2 config = new a_2(false);
        moduleDefinition.invoke(config);
        defaults = config;
    }
}

package app.defaults.flags;

import app.di.modules3.ModuleDefinition;
import nw.a_2;

/**
 * Default values built once at class load from module definition 28.
 */
public abstract class FlagDefaults {
    public static final a_2 defaults;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition(28);
        a_2 config = new a_2(false);
        moduleDefinition.invoke(config);
        defaults = config;
    }
}

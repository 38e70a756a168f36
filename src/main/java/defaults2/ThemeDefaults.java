/*
 * Builds one Koin Module when the class loads, by applying DiModuleLambda of kind 18 to a new
 * module, and exposes it as defaultTheme.
 */
package defaults2;

import app.defaults.limits.DiModuleLambda;

import org.koin.core.module.Module;

public abstract class ThemeDefaults {
    public static final Module defaultTheme;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(18);
        Module config = new Module(false);
        // The definitions are added to config before it is published, so readers of defaultTheme
        // only see the filled module.
        diModuleLambda.invoke(config);
        defaultTheme = config;
    }
}

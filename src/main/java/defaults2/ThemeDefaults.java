package defaults2;

import app.defaults.limits.DiModuleLambda;

import config.Config;

/**
 * Builds the default theme Config once, when the class is first loaded.
 */
public abstract class ThemeDefaults {
    public static final Config defaultTheme;

    static {
        DiModuleLambda diModuleLambda = new DiModuleLambda(18);
        // The flag passed to the Config constructor is false.
        Config config = new Config(false);
        // The lambda fills in the config before it is published, so readers never see it half
        // built.
        diModuleLambda.invoke(config);
        defaultTheme = config;
    }
}

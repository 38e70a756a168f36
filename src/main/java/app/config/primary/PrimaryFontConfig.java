package app.config.primary;

import app.modules3.ModuleLambda;
import app.session9.Config;

public abstract class PrimaryFontConfig {
    public static final Config config;
    static {
        // Published only after the lambda has populated the configuration.
        ModuleLambda moduleLambda = new ModuleLambda(20);
        Config configuration = new Config(false);
        moduleLambda.invoke(configuration);
        config = configuration;
    }
}

package app.config.secondary;

import app.modules3.ModuleLambda;
import app.session9.Config;

public abstract class SecondaryFontConfig {
    public static final Config config;
    static {
        ModuleLambda lambda = new ModuleLambda(21);
        Config configuration = new Config(false);
        lambda.invoke(configuration);
        // Published only after the lambda has populated the configuration.
        config = configuration;
    }
}

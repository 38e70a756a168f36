package app.config17;

import app.di.modules5.DiDefinitionLambda;
import app.session9.Config;

public abstract class AppConfig {
    public static final Config DEFAULT_CONFIG;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(29);
        Config config = new Config(false);
        diDefinitionLambda.invoke(config);
        DEFAULT_CONFIG = config;
    }
}

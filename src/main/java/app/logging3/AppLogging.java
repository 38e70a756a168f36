package app.logging3;

import app.modules2.ModuleInitializer;
import app.session9.Config;

public abstract class AppLogging {
    public static final Config CONFIG;

    static {
        ModuleInitializer m = new ModuleInitializer(24);
        Config config = new Config(false);
        // CONFIG is published only after the initializer has configured it.
        m.invoke(config);
        CONFIG = config;
    }
}

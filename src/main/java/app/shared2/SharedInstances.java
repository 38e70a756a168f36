package app.shared2;

import app.config.Config;
import app.modules2.ModuleInitializer;

public abstract class SharedInstances {
    public static final Config sharedInstance;

    static {
        ModuleInitializer initializer = new ModuleInitializer(5);
        Config config = new Config(false);
        initializer.invoke(config);
        // The config is fully set up before it is published, so readers of the static field never
        // see a half-built instance.
        sharedInstance = config;
    }
}

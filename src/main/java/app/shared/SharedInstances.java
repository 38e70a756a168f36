package app.shared;

import app.config.Config;
import app.defaults.limits.DiModuleLambda;

public abstract class SharedInstances {

    public static final Config sharedInstance;

    static {
        // The shared config is built once, when the class loads, and configured before
        // publication.
        DiModuleLambda configure = new DiModuleLambda(1);
        Config config = new Config(false);
        configure.invoke(config);
        sharedInstance = config;
    }

}

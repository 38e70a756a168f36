package app.flags2;

import app.config.Config;
import app.di33.DispatchLambda;

/**
 * Holds the flags {@link Config}, built once in the static initializer.
 */
public abstract class FlagHolder {

    public static final Config flags;

    static {
        DispatchLambda configure = new DispatchLambda(3);
        Config config = new Config(false);
        // Configuration runs before the field is assigned, so readers never see an unconfigured
        // object.
        configure.invoke(config);
        flags = config;
    }
}

package app.flags2;

import org.koin.core.module.Module;
import app.di33.DispatchLambda;

/**
 * Holds the flags {@link Config}, built once in the static initializer.
 */
public abstract class FlagHolder {

    public static final Module flags;

    static {
        DispatchLambda configure = new DispatchLambda(3);
        Module config = new Module(false);
        // Configuration runs before the field is assigned, so readers never see an unconfigured
        // object.
        configure.invoke(config);
        flags = config;
    }
}

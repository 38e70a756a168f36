package app.config13;

import org.koin.core.module.Module;
import app.di33.DispatchLambda;

/**
 * Holds a shared {@link Config}, built once in the static initializer.
 */
public abstract class ConfigHolder {

    /**
     * Assigned exactly once, when the class is first initialized, so every reader sees the same
     * configured instance.
     */
    public static final Module config;

    static {
        DispatchLambda configure = new DispatchLambda(2);
        Module built = new Module(false);
        // Configuration runs before publication, so no reader can observe a half-configured
        // instance.
        configure.invoke(built);
        config = built;
    }
}

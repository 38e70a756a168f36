package app.setup;

import app.di33.DispatchLambda;
import org.koin.core.module.Module;

public abstract class SetupDefaults {
    public static final Module defaults;

    static {
        // The static initializer builds defaults by passing a fresh Koin Module to
        // DispatchLambda(21) before exposing it.
        DispatchLambda action = new DispatchLambda(21);
        Module c = new Module(false);
        action.invoke(c);
        defaults = c;
    }
}

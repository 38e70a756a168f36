/*
 * The static initializer fills a new Koin Module through DispatchLambda(22) and only then assigns
 * it to defaults.
 */
package app.di34;

import app.di33.DispatchLambda;
import org.koin.core.module.Module;

public abstract class StartupDefaults {
    public static final Module defaults;

    static {
        DispatchLambda action = new DispatchLambda(22);
        Module c = new Module(false);
        action.invoke(c);
        defaults = c;
    }
}

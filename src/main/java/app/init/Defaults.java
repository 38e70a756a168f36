/*
 * The static initializer fills a new Koin Module through DispatchLambda(20), then publishes it as
 * defaults.
 */
package app.init;

import app.di33.DispatchLambda;
import org.koin.core.module.Module;

public abstract class Defaults {
    public static final Module defaults;

    static {
        DispatchLambda action = new DispatchLambda(20);
        Module c = new Module(false);
        action.invoke(c);
        defaults = c;
    }
}

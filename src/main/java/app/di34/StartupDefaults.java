package app.di34;

import app.di33.DispatchLambda;
import nw.a_2;

/**
 * Same pattern as Defaults, configured by DispatchLambda variant 22.
 */
public abstract class StartupDefaults {
    public static final a_2 defaults;

    static {
        DispatchLambda action = new DispatchLambda(22);
        a_2 c = new a_2(false);
        action.invoke(c);
        defaults = c;
    }
}

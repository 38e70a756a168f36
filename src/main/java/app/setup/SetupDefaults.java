package app.setup;

import app.di33.DispatchLambda;
import nw.a_2;

/**
 * Same pattern as Defaults, but configured by DispatchLambda variant 21.
 */
public abstract class SetupDefaults {
    public static final a_2 defaults;

    static {
        DispatchLambda action = new DispatchLambda(21);
        a_2 c = new a_2(false);
        action.invoke(c);
        defaults = c;
    }
}

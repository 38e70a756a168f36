package app.init;

import app.di33.DispatchLambda;
import nw.a_2;

/**
 * Holds an a_2 built once at class load, starting from new a_2(false) and then configured by
 * DispatchLambda variant 20.
 */
public abstract class Defaults {
    public static final a_2 defaults;

    static {
        DispatchLambda action = new DispatchLambda(20);
        a_2 c = new a_2(false);
        action.invoke(c);
        defaults = c;
    }
}

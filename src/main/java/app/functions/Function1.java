package app.functions;

import app.state.StateHolder;

public interface Function1 extends StateHolder {
    /**
     * One untyped argument and an Object result; callers cast both.
     */
    Object invoke(Object p1);
}

package app.functions;

import app.state.StateHolder;

public interface Action3 extends StateHolder {
    /**
     * Three untyped arguments and an Object result; callers cast them.
     */
    Object invoke(Object p1, Object p2, Object p3);
}

package app.defaults;

import app.di33.DispatchLambda;

import nw.Config;

public abstract class SharedStateHolder {
    public static final Config defaultState;

    static {
        // Selector 14 picks which initializer fills the config; it completes before defaultState
        // is assigned.
        final DispatchLambda dispatch = new DispatchLambda(14);
        final Config state = new Config(false);
        dispatch.invoke(state);
        defaultState = state;
    }

}

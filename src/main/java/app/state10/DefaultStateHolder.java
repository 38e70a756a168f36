package app.state10;

import app.di33.DispatchLambda;

import nw.Config;

public abstract class DefaultStateHolder {
    public static final Config defaultState;

    static {
        // The initializer runs once, on class load, and fills in the config before it is
        // published.
        final DispatchLambda runInitializers = new DispatchLambda(13);
        final Config state = new Config(false);
        runInitializers.invoke(state);
        defaultState = state;
    }

}

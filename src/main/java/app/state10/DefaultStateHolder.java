/*
 * Creates one Koin Module at class initialization, runs a DispatchLambda built with 13 on it, and
 * publishes the result as defaultState.
 */
package app.state10;

import app.di33.DispatchLambda;

import org.koin.core.module.Module;

public abstract class DefaultStateHolder {
    public static final Module defaultState;

    static {
        final DispatchLambda runInitializers = new DispatchLambda(13);
        final Module state = new Module(false);
        runInitializers.invoke(state);
        defaultState = state;
    }

}

/*
 * Creates one Koin Module when the class initializes, runs a DispatchLambda built with 14 on it,
 * then publishes it as defaultState.
 */
package app.defaults;

import app.di33.DispatchLambda;

import org.koin.core.module.Module;

public abstract class SharedStateHolder {
    public static final Module defaultState;

    static {
        final DispatchLambda dispatch = new DispatchLambda(14);
        final Module state = new Module(false);
        dispatch.invoke(state);
        defaultState = state;
    }

}

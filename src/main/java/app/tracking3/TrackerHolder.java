/*
 * Builds one Koin module at class load by running DispatchLambda(27) on it and exposes it as
 * defaultTracker.
 */
package app.tracking3;

import org.koin.core.module.Module;
import app.di33.DispatchLambda;

public abstract class TrackerHolder {

    public static final Module defaultTracker;

    static {
        DispatchLambda dispatchLambda = new DispatchLambda(27);
        Module config = new Module(false);
        dispatchLambda.invoke(config);
        defaultTracker = config;
    }
}

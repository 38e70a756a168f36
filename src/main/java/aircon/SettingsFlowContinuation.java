/*
 * Keeps the resume state of the suspending ClimateLoader.load call, its resumed value and its
 * label, and when resumed calls load again with itself as the continuation.
 */
package aircon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SettingsFlowContinuation extends ContinuationImpl {
    public ClimateLoader savedLoader;
    public Object result;
    public int label;
    public final ClimateLoader loader;

    public SettingsFlowContinuation(ClimateLoader climateLoader, Continuation continuation) {
        super(continuation);
        this.loader = climateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // On this resume path the first argument to load is always null, and the stored result and
        // flagged label travel in this object.
        return this.loader.load(null, this);
    }
}

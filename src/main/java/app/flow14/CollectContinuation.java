/*
 * Suspension frame for ConnectivityInitializer.connectivityFlow: on resume it saves the incoming
 * value in result, sets the sign bit of state and calls connectivityFlow again with itself, so the
 * call picks up from this frame.
 */
package app.flow14;

import app.binding2.RepositoryBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public ConnectivityInitializer collector;
    public RepositoryBinding mapper;
    public Object result;
    public int state;
    public final ConnectivityInitializer source;

    public CollectContinuation(ConnectivityInitializer source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.connectivityFlow(this);
    }
}

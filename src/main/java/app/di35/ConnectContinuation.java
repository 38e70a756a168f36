/*
 * Suspension frame for DataLoader.collectLoadableData; on resume it calls that method with null
 * arguments and itself, then reports suspended whatever the call returned.
 */
package app.di35;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ConnectContinuation extends ContinuationImpl {

    public final DataLoader owner;
    public Object result;
    public int label;

    public ConnectContinuation(DataLoader dataLoader, Continuation continuation) {
        super(continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        this.owner.collectLoadableData(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

/*
 * Resumes a suspended loadAsync call on the WrapperAdapter. A finished value is wrapped in a
 * KResult, while COROUTINE_SUSPENDED passes through untouched so the caller keeps suspending.
 */
package securestore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.kotlin.KResult;
import app.libraries.WrapperAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public final WrapperAdapter repository;
    public Object result;
    public int state;

    public RefreshContinuation(WrapperAdapter wrapperAdapter, Continuation continuation) {
        super(continuation);
        this.repository = wrapperAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption and leaves the label bits alone.
        this.state |= Integer.MIN_VALUE;
        obj = this.repository.loadAsync(null, this);
        // The suspend marker stays unwrapped so suspension is still visible to the caller.
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = new KResult(obj);
        }
        return obj;
    }
}

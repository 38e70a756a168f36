/*
 * Resumes a suspended serializeAsync call on the WrapperAdapter. A finished value is wrapped in a
 * KResult, while COROUTINE_SUSPENDED passes through unchanged so the caller keeps suspending.
 */
package securestore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.kotlin.KResult;
import app.libraries.WrapperAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public final WrapperAdapter repository;
    public Object result;
    public int state;

    public UpdateContinuation(WrapperAdapter wrapperAdapter, Continuation continuation) {
        super(continuation);
        this.repository = wrapperAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption; the lower label bits are kept.
        this.state |= Integer.MIN_VALUE;
        obj = this.repository.serializeAsync(null, null, this);
        // Only a finished value is wrapped; wrapping the suspend marker would hide the suspension
        // from the caller.
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = new KResult(obj);
        }
        return obj;
    }
}

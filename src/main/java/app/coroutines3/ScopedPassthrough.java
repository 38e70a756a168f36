package app.coroutines3;

import app.continuation.ContinuationBase;
import app.result.Outcome;

import coroutinecontext.CoroutineContextHandle;

import kotlin.coroutines.Continuation;

/**
 * The same pass-through as SuspendPassthrough, but built with an explicit context handle that is
 * passed on to ContinuationBase.
 */
public final class ScopedPassthrough extends ContinuationBase {
    @Override // app.continuation.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        Outcome.throwOnFailure(obj);
        return obj;
    }

    public ScopedPassthrough(CoroutineContextHandle coroutineContextHandle, Continuation continuation) {
        super(coroutineContextHandle, continuation);
    }
}

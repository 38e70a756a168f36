package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.Outcome;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

/**
 * The same pass-through as SuspendPassthrough, but built with an explicit context handle that is
 * passed on to ContinuationImpl.
 */
public final class ScopedPassthrough extends ContinuationImpl {
    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Outcome.throwOnFailure(obj);
        return obj;
    }

    public ScopedPassthrough(CoroutineContext coroutineContextHandle, Continuation continuation) {
        super(continuation, coroutineContextHandle);
    }
}

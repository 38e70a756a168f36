/*
 * Continuation frame whose invokeSuspend rethrows a failed result through Outcome.throwOnFailure
 * and otherwise returns the resumed value unchanged.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.Outcome;

import kotlin.coroutines.Continuation;

public final class SuspendPassthrough extends ContinuationImpl {
    @Override // app.continuation.SimpleContinuation
    public final Object invokeSuspend(Object obj) {
        Outcome.throwOnFailure(obj);
        return obj;
    }

    public SuspendPassthrough(Continuation continuation) {
        super(continuation);
    }
}

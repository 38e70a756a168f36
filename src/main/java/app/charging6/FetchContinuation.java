/*
 * Resume frame for StringLoader.loadByName that rethrows a failed result before re-entering that
 * method with a null first argument and itself.
 */
package app.charging6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public final StringLoader owner;
    public Object result;
    public int label;

    public FetchContinuation(StringLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // A Result failure is thrown here, so loadByName is never re-entered with an error value.
        kotlin.ResultKt.throwOnFailure(result);
        return owner.loadByName(null, this);
    }
}

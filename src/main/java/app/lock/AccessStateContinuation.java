/*
 * Holds the suspended state of CheckRightsUseCase.check. The useCase field keeps the use case
 * across a suspension, and invokeSuspend records the resumed value and re-enters check.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AccessStateContinuation extends ContinuationImpl {
    public CheckRightsUseCase useCase;
    public Object result;
    public int label;
    public final CheckRightsUseCase this$0;

    public AccessStateContinuation(CheckRightsUseCase checkRightsUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = checkRightsUseCase;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call to check as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.check(this);
    }
}

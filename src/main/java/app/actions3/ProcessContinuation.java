/*
 * Continuation for FireAndForgetUseCase.execute. On resumption it stores the result, sets the sign
 * bit of label, and calls execute again with itself. The state field holds a ClimateFlowProvider
 * that execute can keep while suspended.
 */
package app.actions3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public ClimateFlowProvider state;
    public Object result;
    public int label;
    public final FireAndForgetUseCase owner;

    public ProcessContinuation(FireAndForgetUseCase fireAndForgetUseCase, Continuation continuation) {
        super(continuation);
        this.owner = fireAndForgetUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}

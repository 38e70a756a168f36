/*
 * Besides the resume value and the step label, it keeps the ClimateTrigger whose handle it
 * re-enters.
 */
package app.actions3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ClimateTrigger.handle.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClimateTrigger this$0;

    public ResultContinuation(ClimateTrigger climateTrigger, Continuation continuation) {
        super(continuation);
        this.this$0 = climateTrigger;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit flags the resumption without touching the stored step;
        // Unit.INSTANCE is passed as handle's first argument.
        return this.this$0.handle(kotlin.Unit.INSTANCE, this);
    }
}

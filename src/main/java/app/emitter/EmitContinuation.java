/*
 * Saves the state of a suspended TransformingFlow.emit call, including a SuccessResult and the
 * collector; on resume it records the outcome and calls emit again with a null value and this
 * continuation.
 */
package app.emitter;

import kotlinx.coroutines.flow.FlowCollector;

import app.flow3.SuccessResult;
import app.flow3.TransformingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public SuccessResult slot;

    public FlowCollector collector;

    public int label;

    public final TransformingFlow owner;

    public EmitContinuation(TransformingFlow activationFlow, Continuation continuation) {
        super(continuation);
        this.owner = activationFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

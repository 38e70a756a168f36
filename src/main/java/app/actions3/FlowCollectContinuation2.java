/*
 * Suspension state for MappingCollector.emit: it stores the resume value in message and re-enters
 * emit when resumed.
 */
package app.actions3;

import app.climate4.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public Object message;
    public int label;
    public final MappingCollector this$0;

    public FlowCollectContinuation2(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.message = obj;
        // OR-ing in Integer.MIN_VALUE changes only the sign bit, so the step number in the label
        // is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

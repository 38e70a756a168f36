/*
 * Keeps what a suspended emit on collector needs to continue: two FlowCollector references, two
 * mutable ObjectRef cells and a State. invokeSuspend records the resumed value, sets the sign bit
 * of label and re-enters emit with null and itself.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import state.State;

public final class MergeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector source;
    public FlowCollector downstream;
    public kotlin.jvm.internal.Ref.ObjectRef firstRef;
    public kotlin.jvm.internal.Ref.ObjectRef secondRef;
    public State state;
    public final FlowCollector collector;

    public MergeContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

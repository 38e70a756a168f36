package app.compose3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;

/**
 * Suspended state for CollectorWrapper.emit; the value passed on resumption comes from saved
 * state.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final CollectorWrapper collector;
    public int label;

    public FlowEmitContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.collector = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

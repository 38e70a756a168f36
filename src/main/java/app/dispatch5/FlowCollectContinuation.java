package app.dispatch5;

import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended CollectorWrapper.emit call.
 */
public final class FlowCollectContinuation extends ContinuationImpl {

    public Object value;
    public int flags;

    public final CollectorWrapper collector;

    public FlowCollectContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.collector = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks resumption so emit continues from the saved state.
        this.flags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

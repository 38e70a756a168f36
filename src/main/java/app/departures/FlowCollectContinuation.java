/*
 * Resumption state for CollectorWrapper.emit: it keeps the resumed result, sets the sign bit of
 * label, and calls emit again with a null value and itself as the continuation.
 */
package app.departures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {

    public FlowCollectContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.flow = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

    public Object result;
    public int label;
    public final CollectorWrapper flow;
}

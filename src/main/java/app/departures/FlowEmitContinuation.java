/*
 * Same resumption pattern as FlowCollectContinuation for CollectorWrapper.emit: it stores the
 * result, marks label with the sign bit, and re-invokes emit with null and this continuation.
 */
package app.departures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {

    public FlowEmitContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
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

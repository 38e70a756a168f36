/*
 * Holds the resume state of a suspended DispatchingCollector2.emit call; resuming stores the
 * result and re-enters emit with this object.
 */
package app.cache4;

import app.poi.DispatchingCollector2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DispatchingCollector2 collector;

    public FlowEmitContinuation(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resumed call: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Holds the suspended state of a second IndexedFlowCollector.emit call. On resume it keeps the
 * value, flags label's sign bit with its lower bits intact, and calls emit again with null and
 * itself.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.poi.IndexedFlowCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlowCollector collector;

    public EmitContinuationTwo(IndexedFlowCollector parkingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = parkingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

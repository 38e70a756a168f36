/*
 * Resume point for DispatchingCollector2.emit: when resumed, it stores the result, sets the top
 * bit of label and calls emit again with itself and a null value. downstream is a slot that emit
 * can fill.
 */
package app.dispatch5;

import app.poi.DispatchingCollector2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

    public Object value;
    public int label;
    public FlowCollector downstream;

    public final DispatchingCollector2 collector;

    public CollectContinuation(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Integer.MIN_VALUE is the sign bit, and OR keeps the lower bits: label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

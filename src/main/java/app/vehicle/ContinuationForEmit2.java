/*
 * The suspension frame for DispatchingCollector2.emit. On resumption it stores the result, marks
 * the label and re-enters emit with a null value and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.poi.DispatchingCollector2;

import kotlin.coroutines.Continuation;

public final class ContinuationForEmit2 extends ContinuationImpl {
    public final DispatchingCollector2 collector;
    public Object result;
    public int label;

    public ContinuationForEmit2(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low 31 bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Resumable state for CollectorWrapper.emit, with only a step label and the last result.
 */
package app.data2;

import app.flow.transform.CollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI extends ContinuationImpl {
    public final CollectorWrapper collector;
    public int label;
    public Object result;

    public ContinuationI(CollectorWrapper collectorWrapper0, Continuation continuation0) {
        super(continuation0);
        this.collector = collectorWrapper0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters emit with a null value and this object after setting the top bit of label, so
        // step 1 becomes 0x80000001; its return passes straight back.
        return this.collector.emit(null, this);
    }
}

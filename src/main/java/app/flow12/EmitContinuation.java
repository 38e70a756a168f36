/*
 * Holds the suspended state of MappingCollector.emit, namely its last result and step label, and
 * when resumed calls emit again with a null value and itself as the continuation.
 */
package app.flow12;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding coroutine state for
 * {@link MappingCollector#emit(Object, Continuation)}.
 */
public final class EmitContinuation extends ContinuationImpl {

    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector collector, Continuation $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set and the rest is kept, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

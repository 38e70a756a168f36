/*
 * The suspension frame for MappingCollector.emit. It records the resumed result and label, then
 * calls emit again with a null value and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;

public final class ContinuationForEmit extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public ContinuationForEmit(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set: label 0 becomes -2147483648, and setting it a second time changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

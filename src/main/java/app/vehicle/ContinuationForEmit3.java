/*
 * The resumption frame for MappingCollector.emit. It saves the incoming result and label and calls
 * emit with null and itself.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;

public final class ContinuationForEmit3 extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public ContinuationForEmit3(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 3 becomes -2147483645, and the lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

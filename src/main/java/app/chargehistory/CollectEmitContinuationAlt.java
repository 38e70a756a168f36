/*
 * Resume holder for a suspended MappingCollector.emit: the result is saved, label is flagged, and
 * emit is re-entered with a null value and this continuation.
 */
package app.chargehistory;

import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuationAlt extends ContinuationImpl {
    public Object result;
    public int label;

    public final MappingCollector collector;

    public CollectEmitContinuationAlt(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label with the sign bit, so a label of 3 turns into -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

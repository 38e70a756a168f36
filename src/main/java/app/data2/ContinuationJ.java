/*
 * Resumable state for MappingCollector.emit: the fixed owner, plus mutable slots for a downstream
 * collector and a mapping collector.
 */
package app.data2;

import app.collectors.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationJ extends ContinuationImpl {
    public FlowCollector collector;
    public MappingCollector mapping;
    public final MappingCollector owner;
    public int label;
    public Object result;

    public ContinuationJ(MappingCollector mappingCollector0, Continuation continuation0) {
        super(continuation0);
        this.owner = mappingCollector0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters the owner's emit with a null value and this object after setting the top bit
        // of label, so step 1 becomes 0x80000001; its return passes straight back.
        return this.owner.emit(null, this);
    }
}

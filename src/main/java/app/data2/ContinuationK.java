/*
 * Resumable state for MappingCollector.emit with more slots: a downstream collector, a source and
 * a destination collection, an iterator and a mapping collector, beside the fixed owner.
 */
package app.data2;

import java.util.Collection;
import java.util.Iterator;

import app.collectors.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationK extends ContinuationImpl {
    public FlowCollector collector;
    public Collection collection;
    public Collection destination;
    public MappingCollector mapping;
    public final MappingCollector owner;
    public int label;
    public Object result;
    public Iterator values;

    public ContinuationK(MappingCollector mappingCollector0, Continuation continuation0) {
        super(continuation0);
        this.owner = mappingCollector0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters the owner's emit with a null value and this object after setting the top bit
        // of label, which keeps the lower step bits, so step 2 becomes 0x80000002; its return
        // passes straight back.
        return this.owner.emit(null, this);
    }
}

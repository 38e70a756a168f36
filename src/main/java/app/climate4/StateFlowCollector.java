/*
 * Keeps the suspended progress of MappingFlowCollector.emit: result holds the resume value and
 * label the step, and invokeSuspend calls emit again with a null item and this object.
 */
package app.climate4;

import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateFlowCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public StateFlowCollector(MappingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the call resumes through this continuation
        this.label |= Integer.MIN_VALUE;
        // The null item is passed because emit resumes through this continuation rather than from
        // a new item.
        return this.collector.emit(null, this);
    }
}

/*
 * Keeps the suspended state of a MappingCollector's emit call: result holds the value it resumes
 * with and label its step.
 */
package app.airconditioning;

import app.climate4.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation completion2) {
        super(completion2);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object, so emit continues from the saved
        // label.
        return this.collector.emit(null, this);
    }
}

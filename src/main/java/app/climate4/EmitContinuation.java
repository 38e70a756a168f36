/*
 * Keeps the suspended progress of MappingCollector.emit: result holds the value it resumes with
 * and label the step, and invokeSuspend calls emit again with this object.
 */
package app.climate4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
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

    public final MappingCollector collector;
}

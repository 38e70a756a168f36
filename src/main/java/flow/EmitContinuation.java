/*
 * Saves the value a suspended MappingCollector.emit call resumes with, ORs Integer.MIN_VALUE into
 * label, and calls emit again with null and itself, so emit carries on from the state held here.
 */
package flow;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

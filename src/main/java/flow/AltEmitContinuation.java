/*
 * Carries a suspended MappingCollector.emit call: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label, then calls emit again with a null value and this same object.
 */
package flow;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;

public final class AltEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public AltEmitContinuation(MappingCollector collector, Continuation continuation) {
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

/*
 * Saved frame for FilteringCollector.emit that keeps the resumed value and a label; on resume it
 * calls emit with a null value and itself.
 */
package app.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector owner;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

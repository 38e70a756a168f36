/*
 * Continuation for MappingCollector.emit; when resumed it holds the incoming result and re-enters
 * emit with itself as the continuation.
 */
package app.ui.content2;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set, lower step bits kept.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

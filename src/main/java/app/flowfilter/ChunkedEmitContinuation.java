/*
 * Resume state for IdFilterCollector.emit: result and label carry progress across suspensions.
 * Each resume re-enters emit with this object and null in place of the item, after setting the
 * label's sign bit to mark a resumption.
 */
package app.flowfilter;

import kotlin.coroutines.Continuation;

public final class ChunkedEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final IdFilterCollector this$0;

    public ChunkedEmitContinuation(IdFilterCollector idFilterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = idFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

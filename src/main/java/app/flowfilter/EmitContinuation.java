/*
 * Keeps the result and label of an IdFilterCollector.emit call between suspensions. On resume it
 * sets the label's sign bit and calls emit again, passing itself and null instead of an item.
 */
package app.flowfilter;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final IdFilterCollector this$0;

    public EmitContinuation(IdFilterCollector idFilterCollector, Continuation continuation) {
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

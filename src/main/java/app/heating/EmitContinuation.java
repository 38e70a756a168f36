/*
 * Holds the suspended state of EventCollector.emit, meaning the resumed value and a label, along
 * with the collector needed to enter emit again.
 */
package app.heating;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventCollector this$0;

    public EmitContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = eventCollector;
    }

    /**
     * On resume it stores obj, sets the top bit of label and calls emit again with a null value
     * and this continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

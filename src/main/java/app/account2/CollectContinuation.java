/*
 * Keeps the suspended state of StateSink.emit: the UiEvent, three more saved values, the resumed
 * result and the step label. Resuming re-enters emit with a null value and this object.
 */
package app.account2;

import app.flow3.UiEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public Object third;
    public UiEvent event;
    public final StateSink this$0;

    public CollectContinuation(StateSink stateSink, Continuation continuation) {
        super(continuation);
        this.this$0 = stateSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label flags a resumption, so emit must take its state from these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

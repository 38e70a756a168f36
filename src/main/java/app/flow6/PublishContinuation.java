/*
 * Suspended state for BatchRunner.runBatch. Resuming keeps the incoming value in value, leaving
 * result untouched, then re-enters runBatch with a null first argument.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PublishContinuation extends ContinuationImpl {
    public Object result;
    public Object value;
    public final BatchRunner this$0;
    public int label;

    public PublishContinuation(BatchRunner batchRunner, Continuation continuation) {
        super(continuation);
        this.this$0 = batchRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runBatch(null, this);
    }
}

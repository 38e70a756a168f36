/*
 * Suspended state for StartupFlow.execute: resuming stores the result and re-enters execute with
 * this object. The owner and value fields keep values across a suspension.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public StartupFlow owner;
    public Object value;
    public Object result;
    public int label;
    public final StartupFlow this$0;

    public SyncContinuation(StartupFlow startupFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = startupFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}

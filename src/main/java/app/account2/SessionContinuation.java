/*
 * Suspended state for SessionProcessor.process: resuming stores the result and re-enters process
 * with a null first argument and this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public final SessionProcessor this$0;
    public int label;

    public SessionContinuation(SessionProcessor sessionProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}

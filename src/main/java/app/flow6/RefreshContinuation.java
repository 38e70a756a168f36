/*
 * Suspended state for ReadyChecker.isReady: resuming stores the result and re-enters isReady with
 * this object as its continuation.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadyChecker this$0;

    public RefreshContinuation(ReadyChecker readyChecker, Continuation continuation) {
        super(continuation);
        this.this$0 = readyChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isReady(this);
    }
}

/*
 * Continuation that resumes SilentLoadingReporter.reportSilentLoading by re-entering it with
 * itself.
 */
package app.loading;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SilentLoadContinuation extends ContinuationImpl {
    public final SilentLoadingReporter owner;
    public int label;
    public Object result;

    public SilentLoadContinuation(SilentLoadingReporter silentLoadOwner, Continuation continuation) {
        super(continuation);
        this.owner = silentLoadOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption always passes false as the first argument, since no field here keeps the
        // value from the first call.
        return this.owner.reportSilentLoading(false, this);
    }
}

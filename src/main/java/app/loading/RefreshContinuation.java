/*
 * Continuation for RpaLogExporter.exportRpaLogs, which takes only this continuation; resuming
 * stores the result and calls it again.
 */
package app.loading;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final RpaLogExporter owner;
    public int label;
    public Object result;

    public RefreshContinuation(RpaLogExporter refreshOwner, Continuation continuation) {
        super(continuation);
        this.owner = refreshOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exportRpaLogs(this);
    }
}

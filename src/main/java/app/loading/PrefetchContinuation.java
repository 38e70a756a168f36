/*
 * Continuation that resumes LogFileExporter.exportLog by re-entering it with itself; savedValue is
 * left for exportLog and is never touched here.
 */
package app.loading;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefetchContinuation extends ContinuationImpl {
    public final LogFileExporter owner;
    public int label;
    public Object savedValue;
    public Object result;

    public PrefetchContinuation(LogFileExporter prefetchOwner, Continuation continuation) {
        super(continuation);
        this.owner = prefetchOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells exportLog it is resuming with this continuation rather than starting
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exportLog(null, this);
    }
}

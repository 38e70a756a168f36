/*
 * Stores the progress of a suspended UpdateStatusProvider.checkVersion call. On resume,
 * invokeSuspend saves the result, sets the top bit of label and calls checkVersion again with
 * itself.
 */
package app.vehicle.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation for UpdateStatusProvider.checkVersion. */
public final class ProcessContinuation extends ContinuationImpl {
    /**
     * Not assigned here; the constructor sets only source.
     */
    public UpdateStatusProvider owner;
    public Object result;
    public int label;
    public final UpdateStatusProvider source;

    public ProcessContinuation(final UpdateStatusProvider source, final Continuation p0) {
        super(p0);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.source.checkVersion((Continuation) this);
    }
}

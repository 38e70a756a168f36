/*
 * Suspension frame for SyncUseCase.run that keeps the use case and resume value and re-enters run
 * with itself when resumed.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelContinuation extends ContinuationImpl {

    public SyncUseCase stage;
    public final SyncUseCase owner;
    public Object result;
    public int label;

    public CancelContinuation(SyncUseCase syncUseCase, Continuation continuation) {
        super(continuation);
        this.owner = syncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed so run does not start over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}

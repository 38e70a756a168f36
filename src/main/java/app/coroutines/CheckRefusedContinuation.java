/*
 * Suspension frame for RefusedVersionCheck.checkRefused. Resuming it stores the delivered value in
 * result and re-enters checkRefused with this same frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckRefusedContinuation extends ContinuationImpl {
    public int label;
    public final RefusedVersionCheck owner;
    public Object result;

    public CheckRefusedContinuation(RefusedVersionCheck refusedVersionCheck, Continuation continuation) {
        super(continuation);
        this.owner = refusedVersionCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label turns negative while its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkRefused(this);
    }
}

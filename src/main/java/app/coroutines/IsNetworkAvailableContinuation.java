/*
 * Suspension frame for NetworkStatusCheck.isNetworkAvailable. Resuming records the delivered value
 * in result and re-enters isNetworkAvailable with this same frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IsNetworkAvailableContinuation extends ContinuationImpl {
    public int label;
    public final NetworkStatusCheck owner;
    public Object result;

    public IsNetworkAvailableContinuation(NetworkStatusCheck networkStatusCheck, Continuation continuation) {
        super(continuation);
        this.owner = networkStatusCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the top bit set, so label turns negative while its lower bits
        // stay.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isNetworkAvailable(this);
    }
}

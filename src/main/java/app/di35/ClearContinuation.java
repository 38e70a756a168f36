/*
 * Suspension frame for the static DataLoader.loadUserConsent; on resume it stores the value and
 * calls loadUserConsent with the owner and itself.
 */
package app.di35;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClearContinuation extends ContinuationImpl {

    public final DataLoader owner;
    public Object result;
    public int label;

    public ClearContinuation(DataLoader dataLoader, Continuation continuation) {
        super(continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return DataLoader.loadUserConsent(this.owner, this);
    }
}

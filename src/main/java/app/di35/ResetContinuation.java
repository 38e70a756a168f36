/*
 * Suspension frame for DataLoader.loadChargingSession, keeping a DataLoader reference and the
 * resume value; resuming calls the loader with a null state and itself.
 */
package app.di35;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResetContinuation extends ContinuationImpl {

    public final DataLoader owner;
    public DataLoader session;
    public Object result;
    public int label;

    public ResetContinuation(DataLoader dataLoader, Continuation continuation) {
        super(continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return DataLoader.loadChargingSession(this.owner, null, this);
    }
}

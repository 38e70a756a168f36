/*
 * Holds the suspended state of PairingManager.registerPairedVehicles, with slots first, second (a
 * Mutex) and manager kept across suspension; on resumption it stores the value and re-enters that
 * method with itself.
 */
package car.pairing;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredContinuation extends ContinuationImpl {
    public Object first;
    public Mutex second;
    public PairingManager manager;
    public Object result;
    public int resultState;
    public final PairingManager owner;

    public DeferredContinuation(PairingManager pairingManager, Continuation continuation) {
        super(continuation);
        this.owner = pairingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added here; the lower bits of resultState are preserved for the
        // owner method.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.registerPairedVehicles(this);
    }
}

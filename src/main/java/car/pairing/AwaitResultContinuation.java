/*
 * Holds the suspended state of PairingManager.scanForPairingClients; when resumed it records the
 * incoming value and calls that method again, passing itself so the method can pick up where it
 * stopped.
 */
package car.pairing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitResultContinuation extends ContinuationImpl {
    public PairingManager manager;
    public Object result;
    public int resultState;
    public final PairingManager owner;

    public AwaitResultContinuation(PairingManager pairingManager, Continuation continuation) {
        super(continuation);
        this.owner = pairingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set on every resumption, while the lower bits are left as
        // they were.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.scanForPairingClients(this);
    }
}

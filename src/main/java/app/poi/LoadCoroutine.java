/*
 * Continuation for the static PayToFuelGate.isPayToFuel. On resume it keeps the value, sets
 * label's top bit and calls isPayToFuel(owner, this) with the stored gate.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCoroutine extends ContinuationImpl {
    public PayToFuelGate L$0;
    public int label;
    public final PayToFuelGate owner;
    public Object result;

    public LoadCoroutine(PayToFuelGate payToFuelGate, Continuation continuation) {
        super(continuation);
        this.owner = payToFuelGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PayToFuelGate.isPayToFuel(this.owner, this);
    }
}

/*
 * The suspension frame for VehicleStatusCollector2.handleStatus. It carries two untyped slots, a
 * Capabilities session, a UiEvent source and two VehicleViewModel references, plus the result and
 * label. On resumption it re-enters handleStatus with null and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.UiEvent;
import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

public final class ContinuationForSync extends ContinuationImpl {
    public final VehicleStatusCollector2 owner;
    public Object first;
    public Object result;
    public Object second;
    public Capabilities session;
    public UiEvent source;
    public VehicleViewModel viewModel;
    public VehicleViewModel other;
    public int label;

    public ContinuationForSync(VehicleStatusCollector2 vehicleStatusCollector2, Continuation continuation) {
        super(continuation);
        this.owner = vehicleStatusCollector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE leaves every bit but the sign bit as it was, so label 3
        // becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleStatus(null, this);
    }
}

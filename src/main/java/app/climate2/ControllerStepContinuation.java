/*
 * Holds the saved state of StartAuxiliaryHandler.startAuxiliary between suspension points,
 * including a DeliveredVehicle cursor and a BelroZo state. On resume it stores the value in
 * result, sets the sign bit of resumeLabel and calls startAuxiliary again with a null first
 * argument and this continuation.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vehicle.delivery.DeliveredVehicle;
import heating.BelroZo;
import kotlin.coroutines.Continuation;

public final class ControllerStepContinuation extends ContinuationImpl {
    public DeliveredVehicle cursor;
    public Object result;
    public int resumeLabel;
    public Object savedValue;
    public BelroZo state;
    public final StartAuxiliaryHandler owner;

    public ControllerStepContinuation(StartAuxiliaryHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeLabel |= 0x80000000;
        return this.owner.startAuxiliary(null, this);
    }
}

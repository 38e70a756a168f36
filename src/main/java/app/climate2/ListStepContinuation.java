/*
 * Holds the resume state of ApplyTimersHandler.applyTimers, keeping a list, a DeliveredVehicle
 * cursor and the saved input across suspensions. On resume it stores the value, sets the sign bit
 * of resumeLabel and calls applyTimers again with a null input and itself.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vehicle.delivery.DeliveredVehicle;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ListStepContinuation extends ContinuationImpl {
    public DeliveredVehicle cursor;
    public Object result;
    public int resumeLabel;
    public Object savedInput;
    public List items;
    public final ApplyTimersHandler owner;

    public ListStepContinuation(ApplyTimersHandler handler, Continuation continuation) {
        this.owner = handler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeLabel |= 0x80000000;
        return this.owner.applyTimers(null, this);
    }
}

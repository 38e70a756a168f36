/*
 * Holds the state of a suspended FuelLevelRepository.saveFuelLevel call (a VehicleFuelLevel, the
 * last result and the resume label) and re-enters that method when resumed.
 */
package app.fuel.level;

import vehicle.fuel.VehicleFuelLevel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeG extends ContinuationImpl {
    public final FuelLevelRepository owner;
    public VehicleFuelLevel request;
    public Object result;
    public int label;

    public CarStatusResumeG(FuelLevelRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label flags a resume with this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveFuelLevel(null, this);
    }
}

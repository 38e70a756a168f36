/*
 * Holds the state of a suspended FuelLevelRepository.getFuelLevel call (a vin, a FuelType, the
 * last result and the resume label) and re-enters that method on resume.
 */
package app.fuel.level;

import vehicle.fuel.FuelType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeF extends ContinuationImpl {
    public final FuelLevelRepository owner;
    public String vin;
    public FuelType request;
    public Object result;
    public int label;

    public CarStatusResumeF(FuelLevelRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label flags a resume with this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFuelLevel(null, null, this);
    }
}

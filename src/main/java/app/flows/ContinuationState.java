/*
 * Saved frame for LoadVehicleAction.loadVehicle that keeps the last resumed value and a label; on
 * resume it passes itself back into that method.
 */
package app.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public final LoadVehicleAction owner;
    public int label;

    public ContinuationState(LoadVehicleAction loadVehicleAction, Continuation continuation) {
        super(continuation);
        this.owner = loadVehicleAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls loadVehicle again with
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadVehicle(this);
    }
}

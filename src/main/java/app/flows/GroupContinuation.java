/*
 * Saved frame for LoadVehicleDetailsAction.loadVehicleDetails. It keeps a previous action
 * reference, the last resumed value and a label between suspensions.
 */
package app.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public LoadVehicleDetailsAction previous;
    public Object result;
    public final LoadVehicleDetailsAction owner;
    public int label;

    public GroupContinuation(LoadVehicleDetailsAction loadVehicleDetailsAction, Continuation continuation) {
        super(continuation);
        this.owner = loadVehicleDetailsAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters loadVehicleDetails
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadVehicleDetails(this);
    }
}

/*
 * Resumption state for FeatureFilterCollector.emit. Besides result and label, it carries a
 * DeliveredVehicle and two FlowCollector slots, none of which is assigned here. invokeSuspend
 * stores the value or failure it resumed with and marks the label. It then re-enters the owner's
 * emit with a null value and this object.
 */
package app.vehicle5;

import app.vehicle.delivery.DeliveredVehicle;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitStateT extends ContinuationImpl {
    public Object result;
    public int label;
    public DeliveredVehicle collector;
    public FlowCollector first;
    public FlowCollector second;
    public final FeatureFilterCollector owner;

    public EmitStateT(FeatureFilterCollector owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

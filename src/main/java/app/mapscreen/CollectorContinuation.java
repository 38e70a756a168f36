/*
 * Suspension frame for MultiStepCollector.emit, keeping its state across pauses. Besides the label
 * it holds the collector, a Set and the Iterator walking it, the current FuelType, a downstream
 * FlowCollector, a VehicleFuelLevel and an int. invokeSuspend records the resumed value, sets
 * label's sign bit and calls emit again with this frame.
 */
package app.mapscreen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import app.collect.MultiStepCollector;
import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;
import vehicle.fuel.FuelType;
import vehicle.fuel.VehicleFuelLevel;

public final class CollectorContinuation extends ContinuationImpl {
    public final /* synthetic */ MultiStepCollector collector;
    public /* synthetic */ Object result;

    public int label;
    public MultiStepCollector station;
    public Set station2;
    public Iterator target;
    public FuelType value;
    public FlowCollector item;
    public VehicleFuelLevel upstream;
    public int stations;

    public CollectorContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

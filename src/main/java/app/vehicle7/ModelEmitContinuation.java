/*
 * Keeps the paused state of MultiStepCollector.emit: a saved collector and
 * DeliveredVehicleDetailEntity, the resumed value and a label. invokeSuspend stores the value,
 * sets the label's sign bit and re-enters emit with a null ChargeLog and itself.
 */
package app.vehicle7;

import app.collect.FlowCollector;
import app.collect.MultiStepCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ModelEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public FlowCollector savedCollector;
    public DeliveredVehicleDetailEntity savedVehicle;
    public final MultiStepCollector emitter;

    public ModelEmitContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.emitter = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit((ChargeLog) null, this);
    }
}

/*
 * Resets the AirConditionerViewModel state from a Capabilities value, as ChargingStateSync does.
 * create binds each copy to one value, invoke runs it at once, and invokeSuspend sets the state to
 * AirConditioningMappers.initialAirConditioningState of the capabilities and appSettings, without
 * suspending.
 */
package app.climate4;

import app.result.Outcome;
import app.screens2.AirConditioningMappers;
import app.vehicle.delivery.Capabilities;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VehicleStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object capabilities;
    public final AirConditionerViewModel viewModel;

    public VehicleStateSync(AirConditionerViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    public final Continuation create(Object value, Continuation continuation) {
        VehicleStateSync i = new VehicleStateSync(viewModel, continuation);
        i.capabilities = value;
        return i;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // A non-Capabilities argument throws ClassCastException here.
        VehicleStateSync inst = (VehicleStateSync) create((Capabilities) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        Capabilities caps = (Capabilities) this.capabilities;
        // The current state is not read, so every field comes from the mapper.
        viewModel.setState(AirConditioningMappers.initialAirConditioningState(caps, viewModel.appSettings));
        return Unit.INSTANCE;
    }
}

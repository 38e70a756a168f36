/*
 * Resets the AirConditionerViewModel state from a Capabilities value. Each invoke creates a copy
 * bound to that value and runs it at once, and invokeSuspend sets the state to
 * AirConditioningMappers.initialAirConditioningState of the capabilities and the view model's
 * appSettings. The block never suspends.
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

public final class ChargingStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AirConditionerViewModel viewModel;
    /**
     * Filled by create with the emitted item and cast to Capabilities in invokeSuspend; it stays
     * null on the instance that only serves as a factory.
     */
    public Object capabilities;

    public ChargingStateSync(AirConditionerViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChargingStateSync inst = new ChargingStateSync(viewModel, continuation);
        inst.capabilities = value;
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // A non-Capabilities argument fails here with ClassCastException, so invokeSuspend never
        // runs on a wrong type.
        ChargingStateSync invoke = (ChargingStateSync) create((Capabilities) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        invoke.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        Capabilities capabilities = (Capabilities) this.capabilities;
        // The current state is not read, so every field of the result comes from the mapper's
        // initial values for these capabilities.
        viewModel.setState(AirConditioningMappers.initialAirConditioningState(capabilities, viewModel.appSettings));
        return Unit.INSTANCE;
    }
}

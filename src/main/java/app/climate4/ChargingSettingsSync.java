/*
 * Rebuilds the PlanEditViewModel state from a Capabilities value. create makes a fresh copy of the
 * block for each value, invoke casts the argument and runs that copy at once, and invokeSuspend
 * makes one call to ModelUtils.createAirConditioningState with the view model's string resource,
 * without suspending.
 */
package app.climate4;

import app.screens2.ModelUtils;
import app.vehicle.delivery.Capabilities;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;

public final class ChargingSettingsSync extends SuspendLambda implements Function2 {
    /**
     * Set only by create and read back as Capabilities in invokeSuspend, so each copy of the block
     * maps exactly the value it was created with.
     */
    public Object capabilities;
    public final PlanEditViewModel viewModel;

    public ChargingSettingsSync(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChargingSettingsSync i = new ChargingSettingsSync(viewModel, continuation);
        i.capabilities = value;
        return i;
    }

    public final Object invoke(Object arg, Object completion) {
        // The cast throws ClassCastException if the emitted item is not a Capabilities, before any
        // state changes.
        ChargingSettingsSync inst = (ChargingSettingsSync) create((Capabilities) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        Capabilities capabilities = (Capabilities) this.capabilities;
        // The new state is built only from the capabilities and the strings, with no read of the
        // current state, so nothing from the previous state carries over.
        viewModel.setState(ModelUtils.createAirConditioningState(capabilities, viewModel.stringResource));
        return Unit.INSTANCE;
    }
}

/*
 * Rebuilds the PlanEditViewModel state from a Capabilities value, as ChargingSettingsSync does.
 * create binds each copy to one value, invoke runs it at once, and invokeSuspend makes one call to
 * ModelUtils.createAirConditioningState with the view model's string resource, without suspending.
 */
package app.climate4;

import app.result.Outcome;
import app.screens2.ModelUtils;
import app.vehicle.delivery.Capabilities;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SettingsSync2 extends SuspendLambda implements Function2 {
    public final PlanEditViewModel viewModel;
    public Object capabilities;

    public SettingsSync2(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SettingsSync2 inst = new SettingsSync2(viewModel, continuation);
        inst.capabilities = value;
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // A non-Capabilities argument throws ClassCastException here.
        SettingsSync2 inst = (SettingsSync2) create((Capabilities) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        Capabilities caps = (Capabilities) this.capabilities;
        // No field of the previous state is read, so the whole state comes from the capabilities
        // and strings.
        viewModel.setState(ModelUtils.createAirConditioningState(caps, viewModel.stringResource));
        return Unit.INSTANCE;
    }
}

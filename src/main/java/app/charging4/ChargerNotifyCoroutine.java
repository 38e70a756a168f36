/*
 * Coroutine body, run on a flow collector, that updates ChargingViewModel's ChargeSettingsState
 * once. It copies the current state with fixed values and never suspends.
 */
package app.charging4;

import kotlin.coroutines.Continuation;

import app.state5.BaseViewModel;

public final class ChargerNotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ChargingViewModel owner;

    public ChargerNotifyCoroutine(ChargingViewModel chargingViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = chargingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChargerNotifyCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once, so repeated calls share no state.
        // The collector argument itself is not used.
        ChargerNotifyCoroutine coroutine = (ChargerNotifyCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BaseViewModel viewModel = this.owner;
        // Keeps the fields passed as null and changes the second one to true and the next three to
        // false, whatever they held before.
        viewModel.setState(ChargeSettingsState.copy((ChargeSettingsState) viewModel.getState(),
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                125));
        return kotlin.Unit.INSTANCE;
    }
}

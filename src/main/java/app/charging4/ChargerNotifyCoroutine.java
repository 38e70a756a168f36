package app.charging4;

import kotlin.coroutines.Continuation;

import app.state5.BaseViewModel;

/**
 * A flow start hook that switches the settings state into its loading form before any values
 * arrive.
 */
public final class ChargerNotifyCoroutine extends eu.i_2 implements mu.p_2 {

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
        ChargerNotifyCoroutine coroutine = (ChargerNotifyCoroutine) create((Eu.j) obj, (Continuation) obj2);
        Xt.D_2 unit = Xt.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        oa.s_2.d(obj);
        BaseViewModel viewModel = this.owner;
        // The mask 125 selects the defaulted parameters of copy. The only value passed in is true,
        // in the second position, and the other literals are placeholders that copy ignores.
        viewModel.setState(ChargeSettingsState.copy((ChargeSettingsState) viewModel.getState(),
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                125));
        return Xt.D_2.a;
    }
}

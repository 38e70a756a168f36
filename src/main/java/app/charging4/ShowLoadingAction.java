/*
 * Suspend lambda that runs with a FlowCollector receiver and sets the refreshing flag of
 * ChargingViewModel2's ChargingScreenState to true. Every other field is carried over unchanged.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ShowLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChargingViewModel2 viewModel;

    public ShowLoadingAction(ChargingViewModel2 chargingViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per run; the collector is dropped because the body never uses it.
        return new ShowLoadingAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        int i = ChargingViewModel2.NONE;
        ChargingViewModel2 chargingViewModel2 = this.viewModel;
        ChargingScreenState s = (ChargingScreenState) chargingViewModel2.getState();
        // copy takes all 25 fields by position. The fourth, the refreshing flag
        // (UpdateTimestampAction passes isRefreshing there), is set to true, and the rest come
        // from their getters, so a field added to ChargingScreenState must be added here in the
        // same order.
        chargingViewModel2.setState(s.copy(s.getError(), s.getSubscriptionLicenseState(), s.getViewMode(), true, s.isChargingLoading(), s.isChargingSettingsEnabled(), s.getChargingTypeTitle(), s.getChargingTitle(), s.getChargingText(), s.getChargeModeTitle(), s.getChargeModeText(), s.getQuadaRia(), s.isWarning(), s.getChangeChargeLimitButton(), s.getStartChargingButton(), s.getStopChargingButton(), s.getSearchChargersButton(), s.getGaugeState(), s.getChargingDetails(), s.getLastUpdateTimestamp(), s.getLastShownError(), s.isWelviViaVisible(), s.isGarviViaVisible(), s.isGarviViaReadyToChargeVisible(), s.getUseNewRadial()));
        return Unit.INSTANCE;
    }
}

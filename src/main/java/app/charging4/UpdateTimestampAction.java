/*
 * Suspend lambda that receives an OffsetDateTime and stores it as the last-update timestamp of
 * ChargingViewModel2's ChargingScreenState, copying every other field. create captures the value,
 * and invoke runs the body at once.
 */
package app.charging4;

import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.time.OffsetDateTime;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class UpdateTimestampAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the value this run received.
     */
    public Object timestamp;
    public final ChargingViewModel2 viewModel;

    public UpdateTimestampAction(ChargingViewModel2 chargingViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateTimestampAction updateTimestampAction = new UpdateTimestampAction(this.viewModel, continuation);
        // Without this assignment invokeSuspend would store a null timestamp.
        updateTimestampAction.timestamp = obj;
        return updateTimestampAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTimestampAction) create((OffsetDateTime) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        OffsetDateTime offsetDateTime = (OffsetDateTime) this.timestamp;
        int i = ChargingViewModel2.NONE;
        ChargingViewModel2 chargingViewModel2 = this.viewModel;
        ChargingScreenState s = (ChargingScreenState) chargingViewModel2.getState();
        // The timestamp is the 20th of the 25 positional copy arguments. For example, receiving
        // 10:15+01:00 replaces only that field, and refreshing, error and the buttons keep their
        // values; a null value passes the cast and is stored as null.
        chargingViewModel2.setState(s.copy(s.getError(), s.getSubscriptionLicenseState(), s.getViewMode(), s.isRefreshing(), s.isChargingLoading(), s.isChargingSettingsEnabled(), s.getChargingTypeTitle(), s.getChargingTitle(), s.getChargingText(), s.getChargeModeTitle(), s.getChargeModeText(), s.getQuadaRia(), s.isWarning(), s.getChangeChargeLimitButton(), s.getStartChargingButton(), s.getStopChargingButton(), s.getSearchChargersButton(), s.getGaugeState(), s.getChargingDetails(), offsetDateTime, s.getLastShownError(), s.isWelviViaVisible(), s.isGarviViaVisible(), s.isGarviViaReadyToChargeVisible(), s.getUseNewRadial()));
        return Unit.INSTANCE;
    }
}

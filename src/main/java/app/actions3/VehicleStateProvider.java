/*
 * Builds the vehicle state flow. It has the same layers as VehicleListProvider, but without an
 * argument: the UserProfileFetcher's state flow is retried with UserFlowWrapper, a
 * SuspendActionLambda runs for each value under transformLatest, loading is tracked on the
 * EventEmitter, and createStateFlow applies VehicleStateHeater.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.events6.EventEmitter;
import app.heating.SuspendActionLambda;
import app.power.ChargingDialogFlow;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VehicleStateProvider implements Producer {
    public final AirConditioningRepository client;
    public final ChargingDialogFlow reporter;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public VehicleStateProvider(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore, ChargingDialogFlow chargingDialogFlow) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
        this.reporter = chargingDialogFlow;
    }

    @Override
    public final Object invoke() {
        Flow stateFlowOf = FlowHelper.stateFlowOf(this.repository);
        // Every call builds a new chain, so two callers do not share retries, loading tracking or
        // state; 29 is the number passed to SuspendActionLambda along with this provider.
        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(FlowKt.transformLatest(PushNotificationsContentKt.withRetry(stateFlowOf, new UserFlowWrapper(this, null)), new SuspendActionLambda(null, this, 29)), this.session, null), new VehicleStateHeater(this, null));
    }
}

/*
 * Builds the vehicle list flow for a given List. The UserProfileFetcher's state flow is retried
 * with RefreshAction, turned by transformLatest into the work of a VehicleCommandLambda holding
 * the list, wrapped with loading tracking on the EventEmitter, and finally passed to
 * createStateFlow with SubmitAction.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.events6.EventEmitter;
import app.power.ChargingDialogFlow;
import app.booking.VehicleCommandLambda;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VehicleListProvider implements Producer {
    public final AirConditioningRepository client;
    public final ChargingDialogFlow reporter;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public VehicleListProvider(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore, ChargingDialogFlow chargingDialogFlow) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
        this.reporter = chargingDialogFlow;
    }

    public final Flow loadVehicles(List list) {
        // The lambda holds this provider and the list; 26 is this provider's number for the shared
        // VehicleCommandLambda class.
        VehicleCommandLambda startStatusProvider = new VehicleCommandLambda(null, this, list, 26);
        Flow flow = FlowHelper.stateFlowOf(this.repository);
        // Retry sits below transformLatest, so a retry restarts the upstream state flow; a newer
        // upstream value cancels the lambda run for the older one. Unlike ServiceEventProvider,
        // this chain has no attachHandler error layer.
        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(FlowKt.transformLatest(PushNotificationsContentKt.withRetry(flow, new RefreshAction(this, null)), startStatusProvider), this.session, null), new SubmitAction(this, null));
    }

    @Override
    public final Object invoke() {
        return loadVehicles((List) (Object) Unit.INSTANCE);
    }
}

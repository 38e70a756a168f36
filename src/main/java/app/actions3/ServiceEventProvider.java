/*
 * Builds the service event flow from the UserProfileFetcher's state flow. Each layer wraps the
 * previous one: retry with CalibrationAction, transformLatest running a VehicleCommandLambda that
 * holds the ClimateParams, an error handler (ServiceEventSuspend, which reports QUICK_START errors
 * to eventSink), loading tracking tied to the EventEmitter, and finally createStateFlow with
 * ServiceEventAction. execute and invoke both go through loadServiceEvents.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.action3.UseCase;
import app.airconditioning.AirConditioningRepository;
import app.features.FeatureFlagProvider;
import app.events6.EventEmitter;
import app.power.ChargingDialogFlow;
import app.screens2.EnrollmentScreenKt;
import app.booking.VehicleCommandLambda;
import app.telemetry.StatusUpdater;
import app.telemetry.UseCaseStartTracker;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ServiceEventProvider implements Producer, UseCase<ClimateParams, Flow<Object>> {
    public final ActiveVehicleSetter activeVehicle;
    public final FeatureFlagProvider analytics;
    public final AirConditioningRepository client;
    public final StatusUpdater eventSink;
    public final UseCaseStartTracker eventSource;
    public final ChargingDialogFlow reporter;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public ServiceEventProvider(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore, ChargingDialogFlow chargingDialogFlow, UseCaseStartTracker useCaseStartTracker, StatusUpdater statusUpdater, FeatureFlagProvider errorReporter, ActiveVehicleSetter activeVehicleSetter) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
        this.reporter = chargingDialogFlow;
        this.eventSource = useCaseStartTracker;
        this.eventSink = statusUpdater;
        this.analytics = errorReporter;
        this.activeVehicle = activeVehicleSetter;
    }

    public final Flow loadServiceEvents(ClimateParams climateParams) {
        // The lambda holds this provider and climateParams and runs for each upstream value; 29 is
        // the number this provider passes to the shared VehicleCommandLambda class.
        VehicleCommandLambda startStatusProvider = new VehicleCommandLambda(null, this, climateParams, 29);
        Flow flow = FlowHelper.stateFlowOf(this.repository);
        // The order of wrapping matters: retry sits below transformLatest, so a retry restarts the
        // upstream and not the lambda; attachHandler's ServiceEventSuspend sees only errors raised
        // by the layers inside it, and withLoading wraps all of those.
        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(EnrollmentScreenKt.attachHandler(FlowKt.transformLatest(PushNotificationsContentKt.withRetry(flow, new CalibrationAction(this, null)), startStatusProvider), new ServiceEventSuspend(this, null)), this.session, null), new ServiceEventAction(this, null));
    }

    /** The save-temperature use case: sends the params' target temperature as loadServiceEvents does. */
    @Override
    public final Flow<Object> execute(ClimateParams climateParams) {
        // execute gives the same result as loadServiceEvents for the same params, so the UseCase
        // and Producer routes build the same chain.
        return loadServiceEvents(climateParams);
    }

    @Override
    public final Object invoke() {
        return loadServiceEvents((ClimateParams) (Object) Unit.INSTANCE);
    }
}

/*
 * Producer whose invoke builds a state flow from the observed UserProfileFetcher, like
 * ResourceStartup but with more collaborators. It keeps a use-case tracker, a status updater, a
 * feature flag provider and an ActiveVehicleSetter, and the forwarding lambdas it creates receive
 * this instance. The chain adds retry through ThermostatForwarder, a DispatchSuspendLambda with 0
 * as its int argument, an extra handler from EventCollectorSuspend, loading and error handling,
 * and a final ThermostatPowerForwarder stage.
 */
package app.actions3;

import account.AccountCache;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import app.ui10.PushNotificationsContentKt;
import app.power.ChargingDialogFlow;
import app.features.FeatureFlagProvider;
import app.screens2.EnrollmentScreenKt;
import app.telemetry.StatusUpdater;
import app.telemetry.UseCaseStartTracker;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class SessionStartup implements Producer {
    public final UserProfileFetcher stateStore;
    public final AirConditioningRepository accountSource;
    public final EventEmitter errorHandler;
    public final AccountCache cache;
    public final ChargingDialogFlow networkClient;
    public final UseCaseStartTracker eventSink;
    public final StatusUpdater resultSink;
    public final FeatureFlagProvider clock;
    public final ActiveVehicleSetter logger;

    public SessionStartup(UserProfileFetcher stateStore, AirConditioningRepository accountSource,
            EventEmitter errorHandler, AccountCache cache, ChargingDialogFlow networkClient,
            UseCaseStartTracker eventSink, StatusUpdater resultSink, FeatureFlagProvider clock,
            ActiveVehicleSetter logger) {
        this.stateStore = stateStore;
        this.accountSource = accountSource;
        this.errorHandler = errorHandler;
        this.cache = cache;
        this.networkClient = networkClient;
        this.eventSink = eventSink;
        this.resultSink = resultSink;
        this.clock = clock;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // Read from the inside out: observe, withRetry, transform, attachHandler, then withLoading
        // with errorHandler and a null argument, and finally createStateFlow. Moving a wrapper
        // changes which stages it encloses.
        return SettingsItems.createStateFlow(
                ParkingItemsKt.withLoading(
                        EnrollmentScreenKt.attachHandler(
                                FlowUtils.transform(PushNotificationsContentKt.withRetry(
                                        FlowHelper.observe(stateStore), new ThermostatForwarder(this, null)),
                                        new DispatchSuspendLambda(null, this, 0)),
                                new EventCollectorSuspend(this, null)),
                        errorHandler,
                        null),
                new ThermostatPowerForwarder(this, null));
    }
}

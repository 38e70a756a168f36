/*
 * Builds a state flow of departures for a given timer. loadDepartures turns the UserProfileFetcher
 * into a flow, transforms it with a VehicleCommandLambda carrying this use case and the timer,
 * adds loading handling that reports through the EventEmitter, and completes the state flow with a
 * RefreshContinuation bound to this use case.
 */
package app.departures;

import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.departure.RequestPair;
import app.events6.EventEmitter;
import kotlin.Unit;
import app.power.ChargingDialogFlow;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;
import departure.DepartureTimer;

public final class DepartureLoadUseCase implements Producer {

    public DepartureLoadUseCase(UserProfileFetcher userProfileFetcher, ChargingDialogFlow scheduler2, RequestPair departureTimerRepository, EventEmitter firebaseErrorHandler) {
        this.repository = userProfileFetcher;
        this.scheduler = scheduler2;
        this.config = departureTimerRepository;
        this.analytics = firebaseErrorHandler;
    }

    public final Flow2 loadDepartures(DepartureTimer departureTimer) {
        // Each call builds a new pipeline; scheduler and config are not used in this method, but
        // the lambda receives this instance and can reach them.
        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(FlowUtils.transform(FlowHelper.toFlow(this.repository), new VehicleCommandLambda(null, this, departureTimer, 18)), this.analytics, null), new RefreshContinuation(this));
    }

    public final UserProfileFetcher repository;
    public final ChargingDialogFlow scheduler;
    public final RequestPair config;
    public final EventEmitter analytics;

    @Override
    public final Object invoke() {
        // No timer is supplied here, so the transform receives null as the timer argument.
        DepartureTimer timer = null;
        Flow2 flow = loadDepartures(timer);
        return flow;
    }
}

/*
 * Builds a state flow of departures keyed by a Percentage, shaped like DepartureLoadUseCase but
 * sourced from the AccountFetcher: the source becomes a flow, a VehicleCommandLambda carrying this
 * use case and the percentage transforms it, loading handling reports through the EventEmitter,
 * and a ReloadContinuation bound to this use case completes the state flow.
 */
package app.departures;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.departure.RequestPair;
import app.events6.EventEmitter;
import kotlin.Unit;
import app.measure.Percentage;
import app.power.ChargingDialogFlow;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class DepartureStreamUseCase implements Producer {

    public DepartureStreamUseCase(AccountFetcher accountFetcher, ChargingDialogFlow scheduler2, RequestPair departureTimerRepository, EventEmitter firebaseErrorHandler) {
        this.source = accountFetcher;
        this.scheduler = scheduler2;
        this.config = departureTimerRepository;
        this.analytics = firebaseErrorHandler;
    }

    public final Flow2 observeDepartures(Percentage percentage) {
        // percentage may be null, as invoke shows; it is only handed to the lambda.
        return SettingsItems.createStateFlow(ParkingItemsKt.withLoading(FlowUtils.transform(FlowHelper.toFlow(this.source), new VehicleCommandLambda(null, this, percentage, 19)), this.analytics, null), new ReloadContinuation(this));
    }

    public final AccountFetcher source;
    public final ChargingDialogFlow scheduler;
    public final RequestPair config;
    public final EventEmitter analytics;

    @Override
    public final Object invoke() {
        // No percentage is supplied when invoked without arguments.
        Unit slug = Unit.INSTANCE;
        Flow2 flow = observeDepartures((Percentage) null);
        return flow;
    }
}

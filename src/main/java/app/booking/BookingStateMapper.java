package app.booking;

import app.action3.SuspendHandler;
import app.certificate.update.ApiService;
import app.collect.Flow2;
import app.flow6.SourceLoadAction;
import app.servicedetail.ServiceRefreshFlow;
import app.userprofile.ObserveValidityAction;

import kotlin.coroutines.Continuation;

/**
 * Ignores its input and returns a service order flow built from the held dependencies.
 */
public final class BookingStateMapper implements SuspendHandler {
    public final ApiService analyticsTracker;
    public final ServiceRefreshFlow refreshFlow;
    public final MileageLookup mileageLookup;
    public final SourceLoadAction sourceLoadAction;
    public final ObserveValidityAction observeValidity;

    public BookingStateMapper(ApiService analyticsTracker, ServiceRefreshFlow serviceRefreshFlow, MileageLookup mileageLookup, SourceLoadAction sourceLoadAction, ObserveValidityAction observeValidityAction) {
        this.analyticsTracker = analyticsTracker;
        this.refreshFlow = serviceRefreshFlow;
        this.mileageLookup = mileageLookup;
        this.sourceLoadAction = sourceLoadAction;
        this.observeValidity = observeValidityAction;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // A new flow is built on every call; 3 is the defaults mask for Flow2.
        return new Flow2(new ServiceOrderFlow(this, null), 3);
    }

    /** The selected vehicle's source, under the name ServiceOrderFlow reads it by. */
    public final SourceLoadAction getVehicleProducer() {
        return sourceLoadAction;
    }

    /** The service data flow, under the name ServiceOrderFlow reads it by. */
    public final ServiceRefreshFlow getServiceRefreshFlow() {
        return refreshFlow;
    }

    /** The signed-in user's data, under the name ServiceOrderFlow reads it by. */
    public final ObserveValidityAction getUserProducer() {
        return observeValidity;
    }

    /**
     * The service data the order is built from (the car's service due and preferred partner, ServiceRefreshFlow's), as
     * the service dashboard's view model collects it (AppointmentViewModel.handleEvent takes ServiceData).
     */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<app.flow3.UiEvent<?>> observe() {
        return (kotlinx.coroutines.flow.Flow<app.flow3.UiEvent<?>>) (Object) refreshFlow.fetchServiceData();
    }
}

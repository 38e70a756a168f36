/*
 * Builds the booking flow for a BookingType by wrapping a ServicePartnerFlow in Flow2 and then in
 * withLoading with the event emitter. handle and create both go through createFlow.
 * ServicePartnerFlow receives this factory, so it can reach the public fields through it.
 */
package app.booking;

import app.action3.SuspendHandler;
import app.collect.Flow2;
import app.events6.EventEmitter;
import flow.IndexedFlow;
import app.flow6.SourceLoadAction;
import app.maintenance.ScreenDependencies;
import app.market.texts.BookingType;
import app.servicedetail.ServicePartnerRepository;
import app.ui9.ParkingItemsKt;

import kotlin.coroutines.Continuation;

public final class BookingFlowFactory implements SuspendHandler {
    public final ServicePartnerRepository partnerRepository;
    public final MileageLookup mileageLookup;
    public final SourceLoadAction sourceLoadAction;
    public final ScreenDependencies dependencies;
    public final EventEmitter eventEmitter;

    public BookingFlowFactory(ServicePartnerRepository servicePartnerRepository, MileageLookup mileageLookup, SourceLoadAction sourceLoadAction, ScreenDependencies screenDependencies, EventEmitter eventEmitter) {
        this.partnerRepository = servicePartnerRepository;
        this.mileageLookup = mileageLookup;
        this.sourceLoadAction = sourceLoadAction;
        this.dependencies = screenDependencies;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // Returns the flow without suspending, and the continuation is not used. obj must be a
        // BookingType, or the cast throws.
        return createFlow((BookingType) obj);
    }

    public final IndexedFlow createFlow(BookingType messagesDependencies) {
        return ParkingItemsKt.withLoading(new Flow2(new ServicePartnerFlow(this, messagesDependencies, null), 3), this.eventEmitter, null);
    }

    /** The booking's flow of results for the given booking type (the view model collects it). */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<app.flow3.UiEvent<?>> create(BookingType bookingType) {
        // The cast through Object lets the compiler accept the new type. At run time only the
        // erased Flow type is checked, never the UiEvent element type.
        return (kotlinx.coroutines.flow.Flow<app.flow3.UiEvent<?>>) (Object) createFlow(bookingType);
    }
}

/*
 * Passes the AccountFetcher's account flow to FlowUtils.flatMapLatest, together with a
 * VehicleCommandLambda that holds this handler and the booking. handle builds this flow without
 * suspending and does not use the continuation.
 */
package app.booking;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.booking.model.ServiceBooking;
import app.collect.FlowUtils;
import app.maintenance.ScreenDependencies;
import app.servicedetail.ProfileStore;
import app.account2.AccountFetcher;

import kotlin.coroutines.Continuation;

public final class ServiceBookingFlow implements SuspendHandler {
    public final ScreenDependencies dependencies;
    public final ProfileStore store;
    public final AccountFetcher accountFetcher;

    public ServiceBookingFlow(ScreenDependencies screenDependencies, ProfileStore profileStore, AccountFetcher accountFetcher) {
        this.dependencies = screenDependencies;
        this.store = profileStore;
        this.accountFetcher = accountFetcher;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // obj must be a ServiceBooking, or the cast throws before any flow is built.
        return FlowUtils.flatMapLatest(FlowHelper.accountFlow(this.accountFetcher), new VehicleCommandLambda(null, this, (ServiceBooking) obj, 0));
    }
}

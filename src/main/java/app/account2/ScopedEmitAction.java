/*
 * Handles a UserCapabilitySetting by switching the profile fetcher's flow, value by value, to a
 * flow that a VehicleCommandLambda builds from this action and the setting. The switched flow is
 * then wrapped by withLoading on the event emitter.
 */
package app.account2;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import app.settings8.UserCapabilitySetting;
import app.ui9.ParkingItemsKt;
import app.vehicle7.VehicleRepository;
import kotlin.coroutines.Continuation;

public final class ScopedEmitAction implements SuspendHandler {
    public final EventEmitter scope;
    public final VehicleRepository target;
    public final UserProfileFetcher source;

    public ScopedEmitAction(UserProfileFetcher userProfileFetcher, VehicleRepository vehicleRepository, EventEmitter eventEmitter) {
        this.source = userProfileFetcher;
        this.target = vehicleRepository;
        this.scope = eventEmitter;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        // The input must be a UserCapabilitySetting, or the cast throws ClassCastException. The
        // flow is returned at once, and the continuation goes unused.
        UserCapabilitySetting userCapabilitySetting = (UserCapabilitySetting) obj;
        Flow flow = FlowHelper.getFlow(this.source);
        return ParkingItemsKt.withLoading(FlowUtils.flatMapLatest(flow, new VehicleCommandLambda(null, this, userCapabilitySetting, 24)), this.scope, null);
    }
}

/*
 * Builds the departure stream from the user profile: streamDepartures turns the UserProfileFetcher
 * into a flow and transforms it with a VehicleCommandLambda that receives this use case and the
 * given DepartureParams. invoke is the no-argument entry point with silent loading off;
 * DepartureSaveFlowLambda calls streamDepartures with it on, and DepartureSaveLambda with it off.
 */
package app.departures;

import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import app.collect.FlowUtils;
import app.departure.RequestPair;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class DepartureFlowUseCase implements Producer {

    public DepartureFlowUseCase(UserProfileFetcher userProfileFetcher, RequestPair departureTimerRepository, DepartureHost departureTimerHost) {
        this.repository = userProfileFetcher;
        this.config = departureTimerRepository;
        this.host = departureTimerHost;
    }

    public final Flow streamDepartures(DepartureParams departureParams) {
        // A fresh pipeline is built on every call; config and host are not read here, but the
        // lambda receives this instance and so can reach them.
        return FlowUtils.transform(FlowHelper.toFlow(this.repository), new VehicleCommandLambda(null, this, departureParams, 16));
    }

    public final UserProfileFetcher repository;
    public final RequestPair config;
    public final DepartureHost host;

    @Override
    public final Object invoke() {
        Unit vehicle = Unit.INSTANCE;
        Flow flow = streamDepartures(new DepartureParams(false));
        return flow;
    }
}

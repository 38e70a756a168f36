/*
 * Builds a service status flow: the UserProfileFetcher's state flow is wrapped in a PoiFlowWrapper
 * holding this provider, fed through transformLatest to a VehicleCommandLambda that holds the
 * SeatHeating value, and wrapped with loading tracking tied to the EventEmitter.
 */
package app.actions3;

import app.account2.AccountStore;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.climate6.SeatHeating;
import app.events6.EventEmitter;
import app.poi.PoiFlowWrapper;
import app.booking.VehicleCommandLambda;
import app.ui9.ParkingItemsKt;

import flow.IndexedFlow;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ServiceStatusProvider implements Producer {
    public final AirConditioningRepository client;
    public final UserProfileFetcher repository;
    public final EventEmitter session;
    public final AccountStore store;

    public ServiceStatusProvider(UserProfileFetcher userProfileFetcher, AirConditioningRepository airConditioningRepository, EventEmitter eventEmitter, AccountStore accountStore) {
        this.repository = userProfileFetcher;
        this.client = airConditioningRepository;
        this.session = eventEmitter;
        this.store = accountStore;
    }

    public final IndexedFlow loadServiceStatus(SeatHeating seatHeating) {
        Flow stateFlowOf = FlowHelper.stateFlowOf(this.repository);
        // Unlike the sibling providers this chain has no retry layer and no createStateFlow
        // wrapper, and it returns the IndexedFlow that withLoading gives. 27 is this provider's
        // number for the shared VehicleCommandLambda class, and 25 is passed to PoiFlowWrapper.
        return ParkingItemsKt.withLoading(FlowKt.transformLatest(new PoiFlowWrapper(25, stateFlowOf, this), new VehicleCommandLambda(null, this, seatHeating, 27)), this.session, null);
    }

    @Override
    public final Object invoke() {
        return loadServiceStatus((SeatHeating) (Object) Unit.INSTANCE);
    }
}

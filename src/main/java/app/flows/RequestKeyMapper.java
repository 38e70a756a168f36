/*
 * Turns a CommissionId into a suspending vehicle lookup by passing its string value, with the
 * caller's continuation, to OrderedVehicleSync.loadVehiclesByCommission.
 */
package app.flows;

import app.action3.SuspendHandler;
import app.commission.query.OrderedVehicleSync;
import app.vehicle.delivery.CommissionId;

import kotlin.coroutines.Continuation;

public final class RequestKeyMapper implements SuspendHandler {
    public final OrderedVehicleSync repository;

    public RequestKeyMapper(OrderedVehicleSync orderedVehicleSync) {
        this.repository = orderedVehicleSync;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // Input that is not a CommissionId fails here with ClassCastException.
        String str = ((CommissionId) obj).getValue();
        return this.repository.loadVehiclesByCommission(str, continuation);
    }
}

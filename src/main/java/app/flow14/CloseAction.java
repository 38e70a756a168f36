/*
 * Producer that resets two validity trackers when invoked: it clears the PartnerService's
 * retryPolicy, then the OrderedVehicleSync's sessionCloser, and returns Unit.
 */
package app.flow14;

import kotlin.Unit;

import app.vehicle7.PartnerService;

import app.commission.query.OrderedVehicleSync;

import app.cache2.ValidityTracker;

import app.action3.Producer;

public final class CloseAction implements Producer {
    public final PartnerService first;
    public final OrderedVehicleSync second;

    public CloseAction(PartnerService partnerService, OrderedVehicleSync orderedVehicleSync) {
        this.first = partnerService;
        this.second = orderedVehicleSync;
    }

    @Override
    public final Object invoke() {
        ((ValidityTracker) this.first.retryPolicy).clear();
        ((ValidityTracker) this.second.sessionCloser).clear();
        return Unit.INSTANCE;
    }
}

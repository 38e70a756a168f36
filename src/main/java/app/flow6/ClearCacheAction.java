/*
 * Invalidates two validity trackers on each call: first the partner service's fallback policy,
 * then the ordered vehicle sync's session handle.
 */
package app.flow6;

import app.action3.Producer;
import app.cache2.ValidityTracker;
import app.commission.query.OrderedVehicleSync;
import app.vehicle7.PartnerService;
import kotlin.Unit;

public final class ClearCacheAction implements Producer {
    public final PartnerService config;
    public final OrderedVehicleSync sharedFlowManager;

    public ClearCacheAction(PartnerService partnerService, OrderedVehicleSync orderedVehicleSync) {
        this.config = partnerService;
        this.sharedFlowManager = orderedVehicleSync;
    }

    @Override
    public final Object invoke() {
        ((ValidityTracker) this.config.getFallbackPolicy()).clear();
        ((ValidityTracker) this.sharedFlowManager.getSessionHandle()).clear();
        // Both getters must return ValidityTracker instances, or the casts throw. Unit is returned
        // to mark completion.
        return Unit.INSTANCE;
    }
}

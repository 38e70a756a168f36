/*
 * Reports whether the cached data is valid. The result is true only when both the partner
 * service's retry policy tracker and the vehicle sync's session closer tracker are valid.
 */
package app.flow6;

import app.action3.Producer;
import app.cache2.ValidityTracker;
import app.commission.query.OrderedVehicleSync;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import app.vehicle7.PartnerService;

public final class LockedCheckAction implements Producer {
    public final PartnerService config;
    public final Mutex lock;
    public final OrderedVehicleSync sharedFlowManager;

    public LockedCheckAction(PartnerService partnerService, OrderedVehicleSync orderedVehicleSync) {
        this.config = partnerService;
        this.sharedFlowManager = orderedVehicleSync;
        // The mutex is created unlocked.
        this.lock = MutexKt.Mutex(false);
    }

    @Override
    public final Object invoke() {
        // && stops at the first invalid tracker, so the second is checked only when the first is
        // valid.
        return ((ValidityTracker) this.config.retryPolicy).isValid() && ((ValidityTracker) this.sharedFlowManager.sessionCloser).isValid();
    }
}

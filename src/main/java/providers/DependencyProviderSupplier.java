/*
 * Supplies one of two values held on an OfflineEventDao. Kind 0 returns its car status and any
 * other kind returns its result payload, each passed through ProvidesChecks.checkNotNull before it
 * is returned.
 */
package providers;

import checks.ProvidesChecks;

import data.OfflineEventDao;

import app.events7.ResultPayload;

import inject.Supplier;

import status.CarStatus;

public final class DependencyProviderSupplier implements Supplier {
    public final int kind;
    public final OfflineEventDao dependency;

    public DependencyProviderSupplier(OfflineEventDao offlineEventDao, int i) {
        this.kind = i;
        this.dependency = offlineEventDao;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Cast to the expected type here, so a field holding a different type fails at
                // this line.
                CarStatus carStatus = (CarStatus) this.dependency.carStatus;
                ProvidesChecks.checkNotNull(carStatus);
                return carStatus;
            default:
                ResultPayload resultPayload = (ResultPayload) this.dependency.resultPayload;
                ProvidesChecks.checkNotNull(resultPayload);
                return resultPayload;
        }
    }
}

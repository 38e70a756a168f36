/*
 * Supplies either the CustomDriveAvailability held on an OfflineEventDao, for kind 0, or the
 * Firebase Performance SessionManager instance for any other kind. Each is checked with
 * ProvidesChecks.checkNotNull before it is returned.
 */
package providers;

import charging.CustomDriveAvailability;

import checks.ProvidesChecks;

import com.google.firebase.perf.session.SessionManager;

import data.OfflineEventDao;

import inject.Supplier;

public final class SessionProviderSupplier implements Supplier {
    public final int kind;
    public final OfflineEventDao dependency;

    public SessionProviderSupplier(OfflineEventDao offlineEventDao, int i) {
        this.kind = i;
        this.dependency = offlineEventDao;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Read and cast on each get call, so the supplier returns whatever the field holds
                // at that moment.
                CustomDriveAvailability customDriveAvailability = (CustomDriveAvailability) this.dependency.availability;
                ProvidesChecks.checkNotNull(customDriveAvailability);
                return customDriveAvailability;
            default:
                SessionManager instance = SessionManager.getInstance();
                ProvidesChecks.checkNotNull(instance);
                return instance;
        }
    }
}

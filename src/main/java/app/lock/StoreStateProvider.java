/*
 * Producer that returns the store's loading flow. The store must be an
 * app.status.data.VehicleStatusRepository, not this package's class of the same name, or the cast
 * fails.
 */
package app.lock;

import app.action3.Producer;

public final class StoreStateProvider implements Producer {
    public final VehicleStatusStore store;

    public StoreStateProvider(VehicleStatusStore vehicleStatusStore) {
        this.store = vehicleStatusStore;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        return ((app.status.data.VehicleStatusRepository) this.store).getLoadingFlow();
    }
}

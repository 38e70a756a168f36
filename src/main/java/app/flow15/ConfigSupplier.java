/*
 * Returns the store's current sorting field on every invoke, read through a ChargingSessionCache
 * cast so the value is fresh rather than captured.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.ChargingSessionCache;

public final class ConfigSupplier implements Producer {
    public final CarStatusRepository store;

    public ConfigSupplier(CarStatusRepository store) {
        this.store = store;
    }
    @Override
    public final Object invoke() {
        return ((ChargingSessionCache) this.store).sorting;
    }
}

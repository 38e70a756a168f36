/*
 * Returns the store's current range field on every invoke, read through a ChargingSessionCache
 * cast rather than captured once.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.ChargingSessionCache;

public final class SettingsSupplier implements Producer {
    public final CarStatusRepository store;

    public SettingsSupplier(CarStatusRepository store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        return ((ChargingSessionCache) this.store).range;
    }
}

/*
 * Returns the store's current filter field each time invoke runs, read through a
 * ChargingSessionCache cast rather than captured at construction.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.ChargingSessionCache;

public final class AccountSupplier implements Producer {
    public final CarStatusRepository store;

    public AccountSupplier(CarStatusRepository store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        return ((ChargingSessionCache) this.store).filter;
    }
}

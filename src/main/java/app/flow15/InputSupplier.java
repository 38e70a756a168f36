/*
 * Records a fuel price choice in the shared ChargingSessionCache and then navigates to the fuel
 * price input screen. sorting takes the price's fuel type and filter takes the price itself, so
 * ConfigSupplier and AccountSupplier, which read those fields, see the new values.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.ChargingSessionCache;

import app.flags3.Navigator;

import app.trip.stats.FuelPrice;

import app.analytics3.ActionKind;

public final class InputSupplier implements Producer {
    public final Reducer target;
    public final CarStatusRepository store;

    public InputSupplier(Reducer target, CarStatusRepository store) {
        this.target = target;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FuelPrice fuelPrice = (FuelPrice) (Object) unit;

        ChargingSessionCache  chargingSessionCache = (ChargingSessionCache) this.store;
        chargingSessionCache.sorting = fuelPrice.getFuelType();
        chargingSessionCache.filter = fuelPrice;

        Navigator selectionEvent = (Navigator) this.target;
        // getClass() is there only as a null check, so a null target fails here before navigate is
        // called.
        selectionEvent.getClass();
        selectionEvent.navigate(ActionKind.FuelPriceInput);

        return unit;
    }
}

/*
 * Writes a fuel type selection's range and selected count into the shared ChargingSessionCache,
 * then navigates to the fuel prices screen. SettingsSupplier reads range back from the same store,
 * so it sees the selection once applyPrices has run.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.ChargingSessionCache;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class PricesSupplier implements Producer {
    public final Reducer target;
    public final CarStatusRepository store;

    public PricesSupplier(Reducer target, CarStatusRepository store) {
        this.target = target;
        this.store = store;
    }

    /**
     * The cache is written before navigate is called, so anything that reads range or
     * selectedCount once navigation starts already sees this selection.
     */
    public final void applyPrices(FuelTypeSelection selection) {
        ChargingSessionCache chargingSessionCache = (ChargingSessionCache) this.store;

        chargingSessionCache.range = selection.range;
        chargingSessionCache.selectedCount = selection.selectedCount;

        Navigator navigator = (Navigator) target;
        // getClass() only forces a null check on target before navigate.
        navigator.getClass();

        navigator.navigate(ActionKind.FuelPrices);
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FuelTypeSelection fuelTypeSelection = (FuelTypeSelection) (Object) unit;
        applyPrices(fuelTypeSelection);

        return unit;
    }
}

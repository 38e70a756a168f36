/*
 * Builds a flow that follows the account source and runs a SlotsUiModel transform in mode 17 with
 * the fuel price and this supplier. It passes the result to withCompletion together with a
 * RefreshFuelTypeAction made from the same supplier and price. It differs from TripFlowSupplier
 * only in that mode and that action.
 */
package app.flow15;

import kotlinx.coroutines.flow.FlowKt;

import app.action3.FlowHelper;

import app.action3.Producer;

import app.account2.AccountFetcher;

import app.actions3.SlotsUiModel;

import app.charging10.FuelPriceRepository;

import app.screens2.EnrollmentScreenKt;

import app.trip.stats.FuelPrice;

public final class TripSupplier implements Producer {
    public final FuelPriceRepository repository;
    public final CarStatusRepository store;
    public final TripStatisticsSource state;
    public final AccountFetcher settings;

    public TripSupplier(FuelPriceRepository repository, CarStatusRepository store, TripStatisticsSource state, AccountFetcher settings) {
        this.repository = repository;
        this.store = store;
        this.state = state;
        this.settings = settings;
    }
    @Override
    public final Object invoke() {
        FuelPrice fuelPrice = (FuelPrice) (Object) kotlin.Unit.INSTANCE;
        SlotsUiModel slotsUiModel = new SlotsUiModel(null, fuelPrice, this, 17);
        // Each new emission from the account source cancels the transform still running, so
        // earlier emissions can be dropped before they produce output.
        kotlinx.coroutines.flow.Flow confirmationModal = FlowKt.transformLatest(
                FlowHelper.observe(this.settings),
                slotsUiModel
        );

        // RefreshFuelTypeAction receives this supplier, so the repository, store and state fields
        // are reachable from it.
        return EnrollmentScreenKt.withCompletion(confirmationModal, new RefreshFuelTypeAction(this, fuelPrice, null));
    }
}

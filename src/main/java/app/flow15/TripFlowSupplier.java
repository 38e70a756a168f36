/*
 * Builds a flow that follows the account source and runs a SlotsUiModel transform in mode 14 with
 * the fuel price and this supplier. withCompletion then combines that flow with an EventData
 * action made from the same supplier and price. It mirrors TripSupplier except for the mode and
 * the attached action.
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

public final class TripFlowSupplier implements Producer {
    public final FuelPriceRepository repository;
    public final  CarStatusRepository store;
    public final TripStatisticsSource state;
    public final AccountFetcher settings;

    public TripFlowSupplier(FuelPriceRepository repository, CarStatusRepository store, TripStatisticsSource state, AccountFetcher settings) {
        this.repository = repository;
        this.store = store;
        this.state = state;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        FuelPrice fuelPrice = (FuelPrice) (Object) kotlin.Unit.INSTANCE;
        AccountFetcher entitlementStore = this.settings;

        // transformLatest cancels the running SlotsUiModel block whenever the account source emits
        // again, so only the latest emission's transform runs to its end.
        kotlinx.coroutines.flow.Flow modalFlow = FlowKt.transformLatest(
                FlowHelper.observe(entitlementStore),
                new SlotsUiModel(null, fuelPrice, this, 14)
        );

        // EventData is given this supplier, so it can reach the repository, store and state fields
        // through it.
        return EnrollmentScreenKt.withCompletion(modalFlow, new EventData(this, fuelPrice, null));
    }
}

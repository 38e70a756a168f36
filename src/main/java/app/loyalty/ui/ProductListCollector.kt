package app.loyalty.ui

import app.checkout.DataValidityObserver
import app.mapplaces.flow.ParkingMapCollector
import app.screens2.withMinimumLoading

/**
 * Passes Unit as the state request; collect suspends until the flow completes.
 */
private class ProductListCollector(private val productUseCase: DataValidityObserver, private val viewModel: ListViewModel) {
    // Loads the product list and forwards it to the view model.
    suspend fun collect() {
        productUseCase
            .state(Unit)
            .withMinimumLoading()
            .collect(ParkingMapCollector(viewModel, 20))
    }
}

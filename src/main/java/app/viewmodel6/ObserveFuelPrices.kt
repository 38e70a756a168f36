/*
 * Collects the flow that saveUseCase returns for the given fuel type into a
 * ViewModelCallbackAdapter bound to this view model.
 */
package app.viewmodel6

import app.charging4.ViewModelCallbackAdapter
import app.trip.stats.StatusType

suspend fun ScreenViewModel.observeFuelPrices(fuelType: StatusType) {
    saveUseCase(
        input = fuelType,
    ).collect(
        ViewModelCallbackAdapter(this, 20),
    )
}

/*
 * Logs an event, then collects the modes loaded for the selected VIN through withMinimumLoading
 * into a GarageStateCollector.
 */
package app.garage

import app.screens2.withMinimumLoading
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal class GuestUserObserver(
    private val viewModel: GuestViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StateUpdater.log(scope, EventData(viewModel, 5))
        // With no selected VIN, only the log entry happens.
        val vin = viewModel.getState().selectedVinForAction ?: return
        withMinimumLoading(viewModel.stateStore.loadModes(vin)).collect(GarageStateCollector(viewModel, 3))
    }
}

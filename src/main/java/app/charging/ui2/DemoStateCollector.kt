/*
 * Loads departures for a copy of the timer with isChargingEnabled taken from isModeEnabled, and
 * feeds them to a DispatchingCollector bound to the view model.
 */
package app.charging.ui2

import departure.DepartureTimer
import app.poi.DispatchingCollector
import kotlinx.coroutines.CoroutineScope

class DemoStateCollector(
    private val viewModel: ItemsViewModel,
    private val timer: DepartureTimer,
    private val isModeEnabled: Boolean
) : SuspendableBlock<CoroutineScope, Unit> {
    override suspend fun invoke(scope: CoroutineScope) {
        val updatedTimer = timer.copy(
            isChargingEnabled = isModeEnabled
        )
        val demoFlow = viewModel.loadUseCase.loadDepartures(updatedTimer)
        // collect suspends invoke until the loaded flow completes or the coroutine is cancelled.
        demoFlow.collect(DispatchingCollector(viewModel, 24))
    }
}

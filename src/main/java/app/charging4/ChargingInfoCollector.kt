package app.charging4

import app.action3.FlowHelper
import app.dispatch5.EventCollector

/**
 * Forwards every value from the charging repository's flow into the view model.
 */
class ChargingInfoCollector(
    private val viewModel: ChargingSessionViewModel
) {
    private val vm = viewModel

    suspend fun collectInfo() {
        // Suspends until the flow completes or the calling coroutine is cancelled. The 13 is
        // passed through to EventCollector as given.
        FlowHelper.toFlow(vm.chargingRepository).collect(EventCollector(viewModel, 13))
    }
}

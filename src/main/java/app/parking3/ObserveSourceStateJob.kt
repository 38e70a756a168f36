package app.parking3

import app.action3.FlowHelper
import app.places.ChargingFlowAction
import app.poi.SwitchedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Same pattern as ObserveSourceJob, but updates a PaidParkingViewModel through
 * ParkingStateUpdater.
 */
class ObserveSourceStateJob(
    private val source: ChargingFlowAction,
    private val viewModel: PaidParkingViewModel
) {
    /**
     * collectLatest drops an in-flight update when the source emits again.
     */
    suspend fun run() {
        SwitchedFlow(FlowHelper.observe(source), 13)
            .collectLatest(ParkingStateUpdater(
                viewModel, null
            ) as suspend (Any?) -> Unit)
    }
}

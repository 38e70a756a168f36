package app.parking3

import app.action3.FlowHelper
import app.places.ChargingFlowAction
import app.poi.SwitchedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the observed source with collectLatest, so a newer emission cancels an update still
 * running for an older one.
 */
class ObserveSourceJob(
    private val source: ChargingFlowAction,
    private val viewModel: GasStationViewModel,
) {
    /**
     * Suspends until the collecting coroutine is cancelled.
     */
    suspend fun run() {
        SwitchedFlow(FlowHelper.observe(source), 13)
            .collectLatest(
                GasStationStateUpdater(
                    viewModel, null
                ) as suspend (Any?) -> Unit
            )
    }

}

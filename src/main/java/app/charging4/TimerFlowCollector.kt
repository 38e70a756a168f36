package app.charging4

import app.action3.FlowHelper
import app.flow10.DataProvider

internal class TimerFlowCollector(
    private val flow: DataProvider,
    private val viewModel: ChargingStationViewModel
) {

    /**
     * Forwards each value from the observed flow to the view model through the adapter tagged 2.
     */
    suspend fun run() {
        FlowHelper.observe(flow)
            .collect(ViewModelCallbackAdapter(viewModel, 2))
    }
}

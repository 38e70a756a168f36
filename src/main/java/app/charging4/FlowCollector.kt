package app.charging4

import Eu.l_2
import app.poi.DispatchingCollector2

class FlowCollector(
    private val flow: l_2<*>,
    private val viewModel: ChargingViewModel,
    private val collector: (Any?) -> Any?
) {
    suspend fun run() {
        // This suspends until the flow ends.
        flow.collect(
            DispatchingCollector2(29, viewModel, collector)
        )
    }
}

/*
 * Collects the given flow into a DispatchingCollector2 built from 29, the view model and the
 * supplied callback.
 */
package app.charging4

import kotlinx.coroutines.flow.Flow
import app.poi.DispatchingCollector2

class FlowCollector(
    private val flow: Flow<*>,
    private val viewModel: ChargingViewModel,
    private val collector: (Any?) -> Any?
) {
    suspend fun run() {
        flow.collect(
            DispatchingCollector2(29, viewModel, collector)
        )
    }
}

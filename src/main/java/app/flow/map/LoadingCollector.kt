/*
 * Collects the flow observed from listenerInvoker into an EventCollector until that flow
 * completes.
 */
package app.flow.map

import app.usecase.observeFlow

class LoadingCollector(private val viewModel: ControlViewModel) {
    suspend fun collectFlow() {
        val flow = observeFlow(viewModel.listenerInvoker)
        flow.collect(
            EventCollector(
                viewModel, 1
            )
        )
    }
}

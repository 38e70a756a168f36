/*
 * Watches the view model's status updates, maps each success to a timer stream and then to a
 * profile load, and sends errors to the error handler.
 */
package app.flow.map

import app.action3.FlowHelper
import app.flowsource.FlowSources
import app.ui9.onCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class ObserveFlowLambda(private val viewModel: ControlViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        coroutineScope.onCancellation(UpdateLambda(viewModel, 1))
        // Each transformLatest step cancels its running inner flow when a newer value arrives.
        val flow = Eu.S_2(FlowSources.wrap(FlowHelper.asFlow(viewModel.statusUpdates)))
            .transformLatest(ActionFlowLambda(1, viewModel))
            .transformLatest(ActionFlowLambda(2, viewModel))
        // Collector id 0 reacts only to ErrorResult values, including errors passed unchanged
        // through both mapping steps.
        val fc = StateCollector2(0, viewModel)
        flow.collect(fc)
    }
}

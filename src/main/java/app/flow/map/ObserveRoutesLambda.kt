/*
 * Collects start requests from the view model and gives each to StateCollector2 id 2, which sets
 * the sending status or restores the last status.
 */
package app.flow.map

import app.action3.FlowHelper
import app.ui9.onCancellation
import kotlinx.coroutines.CoroutineScope

class ObserveRoutesLambda(private val viewModel: ControlViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        coroutineScope.onCancellation(UpdateLambda(viewModel, 2))
        FlowHelper.asFlow(viewModel.startRequests)
            .collect(StateCollector2(2, viewModel))
    }
}

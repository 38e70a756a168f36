/*
 * Collects the chips view model's locationFlow into a ViewModelFlowAdapter wrapped in a
 * TransformCollector, so values reach the adapter only through that collector.
 */
package app.places3

import app.action3.FlowHelper
import flow.TransformCollector
import kotlinx.coroutines.CoroutineScope

class CollectWaypointsLambda(
    private val viewModel: ChipsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.locationFlow).collect(
            TransformCollector(ViewModelFlowAdapter(viewModel, 2), 27),
        )
    }
}

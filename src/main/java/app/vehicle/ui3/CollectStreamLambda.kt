package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectStreamLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val results = FlowHelper.asFlow(viewModel.vehicleResults)
        // collectLatest cancels the previous handler when a new result arrives, so only the newest
        // result is fully handled.
        ResultFlow(results, 0).collectLatest(EventHandlerLambda(viewModel))
    }
}

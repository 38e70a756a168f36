package app.vehicle.ui3

import common.FlowExtensions
import kotlinx.coroutines.CoroutineScope

class CollectBannerLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Push events reach kind 3, which reloads the vehicle once it wakes.
        FlowExtensions.asFlow(viewModel.pushEvents).collect(StateCollector(viewModel, 3))
    }
}

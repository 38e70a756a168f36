package app.vehicle.ui3

import common.FlowExtensions
import kotlinx.coroutines.CoroutineScope
import shared.ViewModelCollector

class CollectLoadingLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the shared ViewModelCollector with kind 5, not StateCollector.
        FlowExtensions.asFlow(viewModel.loadingState).collect(ViewModelCollector(viewModel, 5))
    }
}

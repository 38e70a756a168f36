package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import shared.ViewModelCollector

class CollectLoadingLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the shared ViewModelCollector with kind 5, not StateCollector.
        FlowHelper.asFlow(viewModel.loadingState).collect(ViewModelCollector(viewModel, 5))
    }
}

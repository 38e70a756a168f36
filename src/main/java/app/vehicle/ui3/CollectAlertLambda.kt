package app.vehicle.ui3

import common.FlowExtensions
import kotlinx.coroutines.CoroutineScope

class CollectAlertLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mirrors the alert visibility into the state through collector kind 1.
        FlowExtensions.asFlow(viewModel.alertVisible).collect(StateCollector(viewModel, 1))
    }
}

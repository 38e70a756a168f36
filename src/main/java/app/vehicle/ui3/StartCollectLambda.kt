/*
 * Collects the tracking repository's service data into StateCollector kind 0, which sets
 * isServicePartner from successful results.
 */
package app.vehicle.ui3

import kotlinx.coroutines.CoroutineScope

class StartCollectLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackingRepository.fetchServiceData().collect(StateCollector(viewModel, 0))
    }
}

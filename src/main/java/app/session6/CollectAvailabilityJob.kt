/*
 * Collects the view model's route repository flow into an EffectCollector2, suspending until the
 * flow ends.
 */
package app.session6

import app.action3.FlowHelper
import app.action3.toFlow
import app.climate4.EffectCollector2

class CollectAvailabilityJob(
    private val viewModel: RouteListViewModel,
) {
    suspend fun run() {
        viewModel.routeRepository.toFlow().collect(EffectCollector2(viewModel, 27))
    }
}

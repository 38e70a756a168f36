/*
 * Collects the view model's push events into StateCollector kind 3, which reloads the vehicle when
 * a wake event arrives.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

class CollectBannerLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.pushEvents).collect(StateCollector(viewModel, 3))
    }
}

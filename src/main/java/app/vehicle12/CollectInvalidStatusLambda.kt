/*
 * Converts the vehicle source provider into a flow with FlowHelper, then hands that flow to
 * FlowUtils.collect with the sink's collectVehicleInvalidStatus as the handler.
 */
package app.vehicle12

import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow.transform.VehicleSourceProvider

class CollectInvalidStatusLambda(
    private val vehicleStatusFlow: VehicleSourceProvider,
    private val viewModel: StateSink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = FlowHelper.toFlow(vehicleStatusFlow)
        FlowUtils.collect(flow, viewModel::collectVehicleInvalidStatus)
    }
}

package app.vehicle12

import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow.transform.VehicleFlowCombiner
import app.flow3.UiEvent
import app.vehicle3.VehiclePosition

/**
 * Collects the vehicle-position flow that [vehicleFlowCombiner] produces and hands each event, in
 * order, to handleLocationEvent on the view model (loading and errors hide the share button).
 */
class VehiclePositionLambda(
    private val vehicleFlowCombiner: VehicleFlowCombiner,
    private val viewModel: VehicleControlViewModel
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = FlowHelper.toFlow(vehicleFlowCombiner)
        FlowUtils.collect(flow) { viewModel.handleLocationEvent(it as UiEvent<VehiclePosition>) }
    }
}

/*
 * Builds the vehicle's State capability pipeline from viewModel.timer. Session and vehicle-status
 * collectors for CapabilityId.State are attached, and what collectAndLoad yields goes to
 * StatusCollector.
 */
package app.vehicle

import app.action3.FlowHelper
import app.collect.collectCapabilityFlow
import app.screens2.collectAndLoad
import app.theme.combine as withCapabilityFlow
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(private val viewModel: VehicleViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The session collector is attached before the vehicle-status step.
        viewModel.timer
            .let { FlowHelper.toFlow(it) }
            .let { it.collectCapabilityFlow(CapabilityId.State, SessionStateCollector(viewModel)) }
            .let { it.withCapabilityFlow(CapabilityId.State, VehicleStatusCollector(viewModel)) }
            .collectAndLoad(StatusCollector(viewModel))
    }
}

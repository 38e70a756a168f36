package app.charging.ui2

import app.flow3.UiEvent
import app.theme.ResourceUtils
import app.ui10.CapabilityFlows
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/*
 * The capability steps of the departure temperature screen ([DepartureTimersLoader]), which hands them its view
 * model: as the departure timers screen passes its onDemoState to both steps, the capabilities value that a step
 * takes shows the temperature screen's fixed demo values ([TemperatureViewModel.refreshTemperature]).
 */

/** The first step (ResourceUtils.collectCapabilityFlow) with the temperature screen's demo state. */
internal fun Flow<*>.collectCapabilityFlow(capabilityId: CapabilityId, viewModel: TemperatureViewModel): Flow<UiEvent<*>> =
    ResourceUtils.collectCapabilityFlow(this, capabilityId) { _: Capabilities -> TemperatureViewModel.refreshTemperature(viewModel) }

/** The second step (CapabilityFlows.combine) with the temperature screen's demo state. */
internal fun Flow<*>.recover(capabilityId: CapabilityId, viewModel: TemperatureViewModel): Flow<UiEvent<*>> =
    CapabilityFlows.combine(this, capabilityId) { _: Capabilities -> TemperatureViewModel.refreshTemperature(viewModel) }

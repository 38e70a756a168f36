package app.charging.ui2

import app.flow3.UiEvent
import app.theme.ResourceUtils
import app.flow3.SuccessResult
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/*
 * The capability steps of the departure temperature screen ([DepartureTimersLoader]), which hands them its view
 * model: as the departure timers screen passes its onDemoState to both steps, the capabilities value that a step
 * takes shows the temperature screen's fixed demo values ([TemperatureViewModel.refreshTemperature]).
 */

/** The first step (ResourceUtils.collectCapabilityFlow) with the temperature screen's demo state. */
internal fun Flow<*>.collectCapabilityFlow(capabilityId: CapabilityId, viewModel: TemperatureViewModel): Flow<UiEvent<*>> =
    ResourceUtils.collectCapabilityFlow(this, capabilityId) { _: Capabilities -> TemperatureViewModel.refreshTemperature(viewModel) }

/**
 * The second step: a capabilities value in which the departure timers are offered but not active (disabled, inactive,
 * not displayed) shows the demo state and stops there; the active capability goes on, so that the loader reads the
 * car's departure settings (as the departure timers screen's StateEffectCollector loads the plan on it).
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.recover(capabilityId: CapabilityId, viewModel: TemperatureViewModel): Flow<UiEvent<*>> =
    (this as Flow<UiEvent<*>>).transformLatest { event ->
        if (event is SuccessResult<*> && !(event.value as Capabilities?).getCapabilityStatus(capabilityId).isActive) TemperatureViewModel.refreshTemperature(viewModel)
        else emit(event)
    }

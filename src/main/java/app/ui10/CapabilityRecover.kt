package app.ui10

import app.flow3.UiEvent
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/**
 * The second capability step of a screen's capability flow, on the flow ([CapabilityFlows.combine]): the capabilities
 * value that the step takes for [capabilityId] goes to [onNoCapability] and stops there; every other event passes on.
 */
fun Flow<*>.recover(capabilityId: CapabilityId, onNoCapability: suspend (Capabilities) -> Unit): Flow<UiEvent<*>> =
    CapabilityFlows.combine(this, capabilityId, onNoCapability)

package app.ui10

import app.flow3.UiEvent
import app.license.LicenseFilterCollector
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The second stage of a capability watch (the vehicle services backup's): after the first stage
 * has handed on the capabilities whose status is exactly licensed, this stage hands
 * [onCapabilityReceived] the capabilities in which [capabilityId] is available in any way; every
 * other event goes on downstream unchanged.
 */
object HeaterSource {
    @Suppress("UNCHECKED_CAST")
    fun combineSources(
        flow: Flow<*>,
        capabilityId: CapabilityId,
        onCapabilityReceived: suspend (Capabilities) -> Unit,
    ): Flow<UiEvent<*>> = (flow as Flow<UiEvent<*>>).transformLatest(LicenseFilterCollector(1, capabilityId, onCapabilityReceived))
}

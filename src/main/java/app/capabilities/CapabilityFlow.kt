package app.capabilities

import app.flow3.UiEvent
import app.theme.ResourceUtils
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/**
 * The first capability step of a screen's capability flow (before the second step, app.ui10.CapabilityFlows.combine):
 * a capabilities value whose status for [capabilityId] is Licenses goes to [onLicenses] and stops there
 * ([ResourceUtils.collectCapabilityFlow]); every other event passes on.
 */
fun Flow<*>.withCapability(capabilityId: CapabilityId, onLicenses: suspend (Capabilities) -> Unit): Flow<UiEvent<*>> =
    ResourceUtils.collectCapabilityFlow(this, capabilityId, onLicenses)

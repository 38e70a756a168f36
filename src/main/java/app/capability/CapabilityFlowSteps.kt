package app.capability

import app.flow3.UiEvent
import app.theme.ResourceUtils
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/**
 * The first capability step of a screen's capability flow: a capabilities value whose status for [capabilityId] is
 * Licenses goes to [onLicenses] and stops there (ResourceUtils.collectCapabilityFlow); every other event passes on.
 * [onLicenses] is the screen's suspend handler of the capabilities (a Java suspend lambda: Function2 of the value
 * and the continuation).
 */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.collectCapabilityFlow(capabilityId: CapabilityId, onLicenses: Function2<*, *, *>): Flow<UiEvent<*>> =
    ResourceUtils.collectCapabilityFlow(this, capabilityId, (onLicenses as Any) as suspend (Capabilities) -> Unit)

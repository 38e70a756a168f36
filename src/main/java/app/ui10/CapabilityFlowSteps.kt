package app.ui10

import app.flow3.UiEvent
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/**
 * The second capability step ([CapabilityFlows.combine]) as an extension: a capabilities value whose status for
 * [capabilityId] reports itself active goes to [onActive] and stops there; every other event passes on. [onActive]
 * is the screen's suspend handler of the capabilities (a Java suspend lambda: Function2 of the value and the
 * continuation).
 */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.withCapabilityFlow(capabilityId: CapabilityId, onActive: Function2<*, *, *>): Flow<UiEvent<*>> =
    CapabilityFlows.combine(this, capabilityId, (onActive as Any) as suspend (Capabilities) -> Unit)

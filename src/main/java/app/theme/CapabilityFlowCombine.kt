package app.theme

import app.flow3.UiEvent
import app.ui10.CapabilityFlows
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow

/**
 * The second capability step ([CapabilityFlows.combine]) as the vehicle health screens call it: a capabilities value
 * whose status for [capabilityId] reports itself active goes to [onActive] and stops there; every other event passes
 * on. [onActive] is a Function2 of the capabilities and the continuation, as for [ResourceUtils.collectCapabilityFlow].
 */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.combine(capabilityId: CapabilityId, onActive: Function2<*, *, *>): Flow<UiEvent<*>> =
    CapabilityFlows.combine(this, capabilityId, (onActive as Any) as suspend (Capabilities) -> Unit)

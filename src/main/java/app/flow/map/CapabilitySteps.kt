package app.flow.map

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.license.LicenseFilterCollector
import app.screens2.collectAndLoad
import app.theme.ResourceUtils
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

// The capability steps of the climate control screen (StateCollector): its handlers are the Java
// suspend lambdas ApplyUpdates, ReplaceUpdates and LaunchHandlers (Function2 of the value and the
// continuation), which these steps call as the suspend functions they are.

/**
 * A capabilities value whose status for [capabilityId] is Licenses goes to [onLicenses] and stops
 * there (ResourceUtils.collectCapabilityFlow); every other event passes on.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.collectCapabilityFlow(capabilityId: CapabilityId, onLicenses: Function2<*, *, *>): Flow<UiEvent<*>> =
    ResourceUtils.collectCapabilityFlow(this, capabilityId, (onLicenses as Any) as suspend (Capabilities) -> Unit)

/**
 * The second step: a capabilities value whose status for [capabilityId] is not Active goes
 * to [onActive] and stops there (filter type 1 of LicenseFilterCollector); the rest passes on.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<UiEvent<*>>.replaceUpdates(capabilityId: CapabilityId, onActive: Function2<*, *, *>): Flow<UiEvent<*>> =
    transformLatest(LicenseFilterCollector(1, capabilityId, (onActive as Any) as suspend (Capabilities) -> Unit))

/**
 * Collects the remaining values' capabilities into [handler], a newer value cancelling the handler's older run; events
 * that carry no capabilities (loading, errors) load nothing, as app.screens2's StatusCollector form does.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<UiEvent<*>>.collectAndLoad(handler: Function2<*, *, *>) =
    collectAndLoad { event: UiEvent<*> ->
        ((event as? SuccessResult<*>)?.value as? Capabilities)?.let { ((handler as Any) as suspend (Capabilities) -> Unit)(it) }
    }

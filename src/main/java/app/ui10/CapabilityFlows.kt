package app.ui10

import app.flow3.UiEvent
import app.license.LicenseFilterCollector
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The second capability step of a screen's capability flow (after ResourceUtils.collectCapabilityFlow,
 * which takes the Licenses status): a capabilities value whose status for the capability is not
 * Active goes to the handler and stops there (filter type 1 of LicenseFilterCollector);
 * every other event passes on.
 */
object CapabilityFlows {
    @Suppress("UNCHECKED_CAST")
    fun combine(flow: Flow<*>, capabilityId: CapabilityId, onNoCapability: suspend (Capabilities) -> Unit): Flow<UiEvent<*>> =
        (flow as Flow<UiEvent<*>>).transformLatest(LicenseFilterCollector(1, capabilityId, onNoCapability))

    /**
     * [combine] under the name that the trip statistics loader calls it by (CapabilityFlowMerger.flowFor); its handler
     * may be a compiled suspend lambda (a SuspendLambda of arity 2, as app.viewmodel6.SyncStateCoroutine), which is a
     * `suspend (Capabilities) -> Unit` at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun flowFor(flow: Flow<*>, capabilityId: CapabilityId, onCapability: Any): Flow<UiEvent<*>> =
        combine(flow, capabilityId, onCapability as suspend (Capabilities) -> Unit)
}

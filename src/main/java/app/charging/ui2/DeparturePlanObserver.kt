/*
 * Turns the view model's clock into a flow and sends the result to onDeparturePlanData. On the
 * way, the flow goes through two capability steps for DepartureTimers, each given onDemoState, and
 * then a StateEffectCollector built from 1.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import app.action3.toFlow
import app.collect.FlowUtils
import app.theme.ResourceUtils
import app.ui10.CapabilityFlows
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope

class DeparturePlanObserver(
    private val devicePlatform: DepartureTimersViewModel
) : SuspendableBlock<CoroutineScope, Unit> {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(devicePlatform: DepartureTimersViewModel, completion: Continuation<*>?) : this(devicePlatform)

    override suspend fun invoke(scope: CoroutineScope) {
        val demoFlow = toFlow(devicePlatform.clock)
        val capability = CapabilityId.DepartureTimers
        // The capability and onDemoState go both to the inner collectCapabilityFlow and to the
        // outer combine, so a change to either must be made in both places.
        val resourcesFlow = CapabilityFlows.combine(
            ResourceUtils.collectCapabilityFlow(demoFlow, capability, devicePlatform::onDemoState),
            capability,
            devicePlatform::onDemoState
        )

        FlowUtils.collect(
            FlowUtils.collectWith(resourcesFlow, StateEffectCollector(1, devicePlatform)),
            devicePlatform::onDeparturePlanData
        )
    }
}

/*
 * Turns the view model's timeFormatter into a flow, wraps it with a StateEffectCollector built
 * from 0 and the same view model, and runs it through FlowUtils.collectOnce.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import app.action3.toFlow
import app.collect.FlowUtils
import kotlinx.coroutines.CoroutineScope

class DeparturePlanCollector(
    private val devicePlatform: DepartureTimersViewModel
) : SuspendableBlock<CoroutineScope, Unit> {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(devicePlatform: DepartureTimersViewModel, completion: Continuation<*>?) : this(devicePlatform)

    override suspend fun invoke(scope: CoroutineScope) {
        val timeFormatterFlow = toFlow(devicePlatform.timeFormatter)
        // The view model supplies the flow and is also handed to the StateEffectCollector.
        FlowUtils.collectOnce(FlowUtils.collectWith(timeFormatterFlow, StateEffectCollector(0, devicePlatform)))
    }
}

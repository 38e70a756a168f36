/*
 * Returns a coroutine block that collects the owner's state flow into a `CarStatus` collector.
 */
package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

fun LinkCollector(owner: ChargeLimitViewModel2): suspend CoroutineScope.() -> Unit = {
    FlowHelper.getFlow(owner.stateFlow).collect(CarStatus(owner, 1))
}

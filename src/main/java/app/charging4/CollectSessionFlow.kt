/*
 * Collects the provider's flow through FlowHelper and discards each value, suspending until the
 * flow completes.
 */
package app.charging4

import app.action3.FlowHelper
import app.flow10.StreamProvider
import kotlinx.coroutines.flow.collect

suspend fun collectSessionFlow(chargingPlanProvider: StreamProvider) {
    FlowHelper.invoke(chargingPlanProvider)
        .collect()
}

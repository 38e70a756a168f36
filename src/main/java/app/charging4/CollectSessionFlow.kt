package app.charging4

import app.action3.FlowHelper
import app.flow10.StreamProvider

/**
 * Collects every emission and returns only when the session flow completes.
 */
suspend fun collectSessionFlow(chargingPlanProvider: StreamProvider) {
    FlowHelper.invoke(chargingPlanProvider)
        .collectAll()
}

package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.flow10.DataProvider

/**
 * Collects the flow obtained from the source and forwards each value to
 * updateChargingStatus() on the view model.
 */
class StatusFlowRelay(
    private val source: DataProvider,
    private val target: ChargingPlanViewModel
) {
    /**
     * A value that is null or not a Boolean reaches the view model as false, so a malformed
     * emission reads as not charging.
     */
    suspend fun relay() {
        (FlowHelper.toFlow(source) as Flow<*>)
            .collect { status ->
                target.updateChargingStatus(status as? Boolean ?: false)
            }
    }
}

package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.flow6.RequestAction

/**
 * Collects the flow obtained from the source and forwards each value to
 * showError() on the view model.
 */
class ErrorFlowRelay(
    private val source: RequestAction,
    private val target: ChargingPlanViewModel
) {
    /**
     * A value that is null or not a String is shown as an empty message rather than skipped.
     */
    suspend fun relay() {
        (FlowHelper.toFlow(source) as Flow<*>)
            .collect { error ->
                target.showError(error as? String ?: "")
            }
    }
}

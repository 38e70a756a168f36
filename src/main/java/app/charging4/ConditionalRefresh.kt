package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.collect.FlowUtils

/**
 * When loadLanveZoState() reports success, marks plug-and-charge as
 * enabled in the state and then collects the battery monitor flow.
 */
class ConditionalRefresh(
    private val owner: ChargingViewModel
) {
    suspend fun refresh() {
        // On failure neither the state nor the monitor is touched. The state is cast to
        // LoadingState, so any other state type throws here.
        if (!owner.loadLanveZoState()) return
        owner.updateState(
            (owner.currentState() as LoadingState).copy(
                featureFlags = (owner.currentState() as LoadingState)
                    .featureFlags.copy(isLanveZoEnabled = true)
            )
        )
        // The flag is set before collecting, since collection may not return while the monitor
        // keeps emitting.
        FlowUtils.collectAll(FlowHelper.toFlow(owner.batteryMonitor) as Flow<*>)
    }
}

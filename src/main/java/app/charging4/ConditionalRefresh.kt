package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.collect.FlowUtils

/**
 * When loadLanveZoState() reports success, marks plug-and-charge as
 * enabled in the state and then collects the battery monitor flow.
 */
class ConditionalRefresh(
    private val owner: ChargingViewModel
) : suspend (CoroutineScope) -> Unit {
    // The form the view model launches, with the trailing completion argument (not needed here).
    constructor(owner: ChargingViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // On failure neither the state nor the monitor is touched. The state is cast to
        // LoadingState, so any other state type throws here.
        if (!owner.loadLanveZoState()) return
        owner.updateState(
            owner.currentState().copy(
                chargeSettingsSection = owner.currentState()
                    .chargeSettingsSection.copy(isLanveZoVisible = true)
            )
        )
        // The flag is set before collecting, since collection may not return while the monitor
        // keeps emitting.
        FlowUtils.collectAll(FlowHelper.toFlow(owner.batteryMonitor) as Flow<*>)
    }
}

/*
 * Handles each view mode by its ordinal: most are copied into the current ChargingStatusState,
 * ordinal 5 also collects a battery-support update flow, and ordinal 6 streams the combined loader
 * into a DispatchingCollector without touching the state.
 */
package app.charging4

import app.vehicle5.UpdateBatterySupportAction
import app.poi.DispatchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import app.action3.FlowHelper
import app.flow10.CombinedLoader
import app.settings8.ViewMode

class StatusCollector(
    private val source: CombinedLoader,
    private val state: ChargingSessionViewModel
) {
    suspend fun run(item: ViewMode) {
        // Branches on the position of the entry in ViewMode
        when (item.ordinal) {
            5 -> {
                // The cast requires the current state to be a ChargingStatusState; any other state
                // throws ClassCastException.
                state.setState(
                    (state.currentState() as ChargingStatusState).copy(
                        viewMode = item
                    )
                )
                (
                    UpdateBatterySupportAction(state.sessionStore).invoke() as Flow<*>
                ).collect()
            }

            6 -> {
                val flow = FlowHelper.toFlow(source)
                flow.collect(
                    DispatchingCollector(state, 29)
                )
            }

            else -> {
                state.setState(
                    (state.currentState() as ChargingStatusState).copy(
                        viewMode = item
                    )
                )
            }
        }
    }
}

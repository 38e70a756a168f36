package app.flow.holder

import app.alerts.ObstructionEvent
import app.alerts.ParkingMode
import app.alerts.PauseReason
import kotlinx.coroutines.flow.MutableStateFlow
import parking.ParkingDirection

/**
 * The parking session's values that the updaters write with index 1 (StateUpdater with index 0):
 * why parking is paused, the parking direction and mode, and the last obstruction reported.
 */
class SessionFlowState {
    val pauseReason = MutableStateFlow(PauseReason.NONE)
    val parkingDirection = MutableStateFlow(ParkingDirection.INIT)
    val parkingMode = MutableStateFlow(ParkingMode.NONE)
    val obstructionEvent = MutableStateFlow<ObstructionEvent?>(null)
}

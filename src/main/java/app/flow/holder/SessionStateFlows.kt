package app.flow.holder

import app.alerts.ObstructionEvent
import app.alerts.PauseReason
import kotlinx.coroutines.flow.MutableStateFlow
import parking.ParkingDirection

/**
 * The drive session's values that the drive handler writes through its dispatcher (ModeUpdater,
 * StatusUpdater and ValueUpdater with index 0): why the drive is paused, the parking direction and
 * the last obstruction reported.
 */
class SessionStateFlows {
    val pauseReason = MutableStateFlow(PauseReason.NONE)
    val parkingDirection = MutableStateFlow(ParkingDirection.INIT)
    val obstructionEvent = MutableStateFlow<ObstructionEvent?>(null)
}

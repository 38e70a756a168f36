/*
 * Writes a ParkingDirection into the holder picked by caseIndex. Index 0 updates the
 * parkingDirection flow of SessionStateFlows and index 1 that of SessionFlowState, index 2 calls
 * setProgress on OverlayViewModel, and any other index calls setLifecycle on SessionStateHolder.
 * DriveActivationHandler passes 0, so its dispatches need a SessionStateFlows holder, or the cast
 * throws.
 */
package app.drive

import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionFlowState
import app.flow.holder.SessionStateFlows
import app.flow.holder.SessionStateHolder
import kotlinx.coroutines.flow.update
import parking.ParkingDirection

class StatusUpdater(private val status: ParkingDirection, private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        when (caseIndex) {
            0 -> {
                val sessionState = state as SessionStateFlows
                sessionState.parkingDirection.update { status }
            }
            1 -> {
                val sessionState = state as SessionFlowState
                sessionState.parkingDirection.update { status  }
            }
            2 -> {
                val overlayState = state as OverlayViewModel
                overlayState.setProgress(status)
            }
            else -> {
                val holderState = state as SessionStateHolder
                holderState.setLifecycle(status)
            }
        }
    }
}

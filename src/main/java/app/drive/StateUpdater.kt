/*
 * Writes a ParkingMode into a holder chosen by caseIndex. Index 0 updates the parkingMode flow of
 * SessionFlowState, and every other index calls setStatus on OverlayViewModel, with the cast
 * throwing if the holder type differs.
 */
package app.drive

import app.alerts.ParkingMode
import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionFlowState
import kotlinx.coroutines.flow.update

class StateUpdater(private val parkingMode: ParkingMode, private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        when (caseIndex) {
            0 -> {
                val sessionState = state as SessionFlowState
                sessionState.parkingMode.update { parkingMode  }
            }
            else -> {
                val overlayState = state as OverlayViewModel
                overlayState.setStatus(parkingMode)
            }
        }
    }
}

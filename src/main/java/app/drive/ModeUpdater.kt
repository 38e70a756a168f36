/*
 * Writes one PauseReason into whichever state holder it is invoked with, with caseIndex choosing
 * both the expected holder type and the write. Cases 0 and 1 set a pauseReason flow through
 * update, cases 2 and 3 both call setLastResult on OverlayViewModel, and any other index calls
 * setConnected on SessionStateHolder. A holder of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.drive

import app.alerts.PauseReason
import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionFlowState
import app.flow.holder.SessionStateFlows
import app.flow.holder.SessionStateHolder
import kotlinx.coroutines.flow.update

class ModeUpdater(private val pauseReason: PauseReason, private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        when (caseIndex) {
            0 -> {
                val sessionState = state as SessionStateFlows
                sessionState.pauseReason.update { pauseReason }
            }
            1 -> {
                val sessionState = state as SessionFlowState
                sessionState.pauseReason.update { pauseReason  }
            }
            2 -> {
                val overlayState = state as OverlayViewModel
                overlayState.setLastResult(pauseReason)
            }
            3 -> {
                val overlayState = state as OverlayViewModel
                overlayState.setLastResult(pauseReason)
            }
            else -> {
                val holderState = state as SessionStateHolder
                holderState.setConnected(pauseReason)
            }
        }
    }
}

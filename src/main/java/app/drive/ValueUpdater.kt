/*
 * Writes a nullable ObstructionEvent into the holder chosen by caseIndex. Indexes 0 and 1 update
 * the obstructionEvent flow of SessionStateFlows or SessionFlowState, 2 and 3 both call
 * setPendingCommand on OverlayViewModel, and any other index calls setCurrentFrame on
 * SessionStateHolder. A null event is passed on as is in every branch, and a holder of the wrong
 * type makes the cast throw.
 */
package app.drive

import app.alerts.ObstructionEvent
import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionFlowState
import app.flow.holder.SessionStateFlows
import app.flow.holder.SessionStateHolder
import kotlinx.coroutines.flow.update

class ValueUpdater(private val event: ObstructionEvent?, private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        when (caseIndex) {
            0 -> {
                val sessionState = state as SessionStateFlows
                sessionState.obstructionEvent.update { event }
            }
            1 -> {
                val sessionState = state as SessionFlowState
                sessionState.obstructionEvent.update { event  }
            }
            2 -> {
                val overlayState = state as OverlayViewModel
                overlayState.setPendingCommand(event)
            }
            3 -> {
                val overlayState = state as OverlayViewModel
                overlayState.setPendingCommand(event)
            }
            else -> {
                val holderState = state as SessionStateHolder
                holderState.setCurrentFrame(event)
            }
        }
    }
}

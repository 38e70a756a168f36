/*
 * RESET-type screen state that records why parking stopped: an error status, an optional
 * touch-diagnosis cause and an optional disconnect reason. notifyCallback turns the disconnect
 * reason into the matching DisconnectAction for the callback, while equality and toString look
 * only at the status.
 */
package app.di.modules5

import actions.DisconnectAction
import app.c2p.ErrorType
import parking.TouchDiagnosisResult
import scenario.ScreenStateResult
import statemachine.StateMachine

internal class StoppingReasonParkingState(
    val stoppingReasonStatus: ErrorType,
    val stoppingCause: TouchDiagnosisResult?,
    val stoppingReasonType: DisconnectReason?,
) : ScreenStateResult() {

    override val listener: StateMachine = ScenarioStateMachine(this)

    override val stateType = StateListener.RESET

    override fun notifyCallback() {
        // When stoppingReasonType is null, the method returns early and the callback is never
        // called.
        when (stoppingReasonType ?: return) {
            DisconnectReason.DISCONNECT -> (callback)?.onDisconnect(reason = DisconnectAction.DISCONNECT)
            DisconnectReason.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP ->
                (callback)?.onDisconnect(reason = DisconnectAction.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
        }
    }

    /**
     * States with the same status compare equal even if their cause or disconnect reason differs.
     */
    override fun equals(other: Any?): Boolean =
        other is StoppingReasonParkingState && other.stoppingReasonStatus == stoppingReasonStatus

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + stoppingReasonStatus.hashCode()
        return result
    }

    override fun toString(): String =
        "${StoppingReasonParkingState::class.simpleName}" +
                "(stoppingReasonStatus: $stoppingReasonStatus)"
}

/*
 * Models the state entered after a disconnect, which reports an error through converter on entry.
 * The error it reports depends on whether a stopping reason is already recorded. The optional
 * errorCause takes part in equality and hashing but is left out of toString.
 */
package app.modules3

import statemachine.StateMachine
import app.parking.trajectory.StoppingReasonStatus
import app.sensors.BaseState
import parking.TouchDiagnosisResult
import actions.DisconnectAction as ParkingErrorCause

/**
 * Both parameters have defaults, so a bare DisconnectErrorState() carries NO_REASON and a null
 * cause.
 */
class DisconnectErrorState(val stoppingReasonStatus: StoppingReasonStatus = StoppingReasonStatus.NO_REASON, val errorCause: TouchDiagnosisResult? = null): BaseState() {
    private val handler = StateConfigProvider(this)
    override val stateMachine: StateMachine get() = handler

    override val onStep = NoOpAction.FOUR

    override fun onEntry() {
        // a stopping reason other than NO_REASON means a previous function stop decides how the error is reported
        when (if (stoppingReasonStatus == StoppingReasonStatus.NO_REASON) DisconnectReason.SHOW_ERROR_AND_STOP_PARKING
              else DisconnectReason.SHOW_ERROR_AND_STOP_PARKING_DESPITE_PREVIOUS_FUNCTION_STOP) {
            // For example, with the default NO_REASON the reported cause is DISCONNECT, while any
            // other status reports DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP.
            DisconnectReason.SHOW_ERROR_AND_STOP_PARKING -> converter?.reportError(ParkingErrorCause.DISCONNECT)
            DisconnectReason.SHOW_ERROR_AND_STOP_PARKING_DESPITE_PREVIOUS_FUNCTION_STOP ->
                converter?.reportError(ParkingErrorCause.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
        }
    }

    override fun equals(other: Any?) = other is DisconnectErrorState &&
            other.stoppingReasonStatus == stoppingReasonStatus && other.errorCause == errorCause

    /**
     * A null errorCause adds 0, so it hashes the same way whether it is absent or its hash is
     * zero.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + stoppingReasonStatus.hashCode()) + (errorCause?.hashCode() ?: 0)

    override fun toString(): String = "${this::class.simpleName}(errorState: $stoppingReasonStatus)"
}

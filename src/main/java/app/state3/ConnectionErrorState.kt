/*
 * A state-machine state that carries one error status and owns a nested ConnectionModule built
 * from itself. The module reads the status through isTerminal to choose between
 * ConnectionErrorWithStatus and ConnectionErrorRetry as its first sub-state. Equality and toString
 * use only the status.
 */
package app.state3

import app.alerts.AuthErrorStatus
import app.alerts.BackgroundStatus
import app.alerts.ConfirmErrorStatus
import app.alerts.ConnectErrorStatus
import app.alerts.DisconnectErrorStatus
import app.alerts.EventSink
import app.alerts.NetworkErrorStatus
import app.alerts.PairingErrorStatus
import app.alerts.PhoneMode
import app.alerts.TimeoutErrorStatus
import app.alerts.UnsupportedRpaVersionError
import statemachine.StateMachine
import statemachine2.Event
import statemachine2.StateMachineBase

class ConnectionErrorState(
    public val connectionError: EventSink
) : StateMachineBase() {
    /**
     * Built during construction, which works because the primary constructor has already assigned
     * connectionError for the module to read.
     */
    val feature: ConnectionModule = ConnectionModule(this)
    override fun getMachine(): StateMachine = feature
    override fun getType(): (Event) -> Unit? = NoOpHandler.Five
    override fun equals(other: Any?): Boolean = other is ConnectionErrorState && other.connectionError == this.connectionError
    override fun hashCode(): Int = super.hashCode() * 31 + connectionError.hashCode()
    override fun toString(): String = "${ConnectionErrorState::class.simpleName}" + "(connectionError: ${connectionError})"

    companion object {
        /**
         * The when has no else branch, so it compiles only while these cases cover every EventSink
         * subtype, and any new subtype must be sorted here. For example, TimeoutErrorStatus or
         * null give true, and PairingErrorStatus gives false.
         */
        @JvmStatic
        fun isTerminal(status: EventSink?): Boolean =
            when (status) {
                is ConnectErrorStatus,
                is AuthErrorStatus,
                is TimeoutErrorStatus,
                is NetworkErrorStatus,
                is DisconnectErrorStatus,
                is app.alerts.ConnectionEstablishmentFailed,
                is app.alerts.ConnectionLost,
                is app.alerts.AntennaVersionOutdated,
                is app.alerts.AppVersionOutdated,
                null -> true
                is ConfirmErrorStatus,
                is PairingErrorStatus,
                is PhoneMode,
                is BackgroundStatus,
                is UnsupportedRpaVersionError -> false
            }
    }
}

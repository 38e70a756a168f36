/*
 * Screen state for the fueling session history: the listed items, the running session, an optional
 * error and a loading flag.
 */
package app.dispatch5

import app.state5.ErrorInfo
import app.state5.Listener

internal data class FuelingState(
    val fuelingSessions: List<SessionItem>,
    val runningSession: app.fuel.FuelingSession?,
    val errorState: ErrorInfo?,
    val isLoading: Boolean,
) : Listener {
    override fun toString(): String =
        "State(fuelingSessions=$fuelingSessions, runningSession=$runningSession, errorState=$errorState, isLoading=$isLoading)"
}

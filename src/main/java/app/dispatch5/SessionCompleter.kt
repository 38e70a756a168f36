/*
 * Handles one session id. It updates auth with the id first. If the id is in the list, it routes
 * to the completed view for final or SessionComplete states, and to the active view otherwise.
 */
package app.dispatch5

import app.action3.Route
import app.fuel.FuelingState as FuelingStateEnum
import perf.ManeuverInfoDescriptor

internal class SessionCompleter(private val state: ProfileViewModel, private val sessionId: String) {
    internal suspend operator fun invoke() {
        state.auth.updateState(sessionId)
        val item = state.items.firstOrNull { it.id == sessionId }
        // An id not in the list gets only the auth update and no route.
        if (item != null) {
            val sessionState = item.state
            if (ManeuverInfoDescriptor.isFinalState(sessionState) || sessionState == FuelingStateEnum.SessionComplete) {
                // Set before routing, so the flag is already true when the completed route runs.
                state.preferences.data.shouldRefresh = true
                Route.execute(state.completedSessionRoute)
            } else {
                Route.execute(state.activeSessionRoute)
            }
        }
    }
}

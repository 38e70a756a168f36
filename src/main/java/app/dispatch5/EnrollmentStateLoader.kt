/*
 * Loads the vehicle edit screen's start state. It sets a brand-dependent title and an edit flag in
 * one update, then collects the licence repository's flow through a mode-0 StateCollector.
 */
package app.dispatch5

import app.action3.Route
import app.fuel.EnrollmentStatus
import app.ui10.getLocalizedString

internal class EnrollmentStateLoader(private val state: VehicleEditViewModel) {
    internal suspend operator fun invoke() {
        val currentState = state.getState()
        // Edit mode holds only when the session store's status equals EnrollmentStatus.Enrolled.
        val isEditMode = Route.execute(state.sessionStore) == EnrollmentStatus.Enrolled

        state.setState(
            currentState.copy(
                title = state.resourceProvider.getLocalizedString(
                    state.accountProvider.fetchName(),
                    b2BNameRes = 2131888748,
                    b2BAlternateNameRes = 2131888747,
                ),
                isEditMode = isEditMode,
            )
        )

        // Suspends until the flow ends, so the title and flag above are already in place when the
        // first event arrives.
        Route.execute(state.licenseRepository).collect(StateCollector(state, 0))
    }
}

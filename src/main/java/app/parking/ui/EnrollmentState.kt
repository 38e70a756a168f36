package app.parking.ui

import app.state5.ErrorInfo
import app.state5.Listener
import app.components.Component

/**
 * Enrollment screen state.
 */
data class EnrollmentState(
    val enrollmentComponent: Component?,
    val error: ErrorInfo?,
) : Listener {
    /**
     * Prints as "State(...)" instead of the class name, matching the other screen states.
     */
    override fun toString(): String = "State(enrollmentComponent=$enrollmentComponent, error=$error)"
}

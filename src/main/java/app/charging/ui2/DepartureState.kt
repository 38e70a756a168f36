package app.charging.ui2

import departure.DepartureTimer
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Consolidated state for departure timers screen.
 */
data class DepartureState(
    val error: ErrorInfo? = null,
    val timers: List<DepartureTimer>? = null,
    val isSaving: Boolean = false
) : Listener {
    /**
     * Prints the label "State" rather than the class name, and lists every field, including the
     * full timers list.
     */
    override fun toString(): String {
        return "State(" +
            "error=$error, " +
            "timers=$timers, " +
            "isSaving=${isSaving}" +
            ")"
    }
}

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
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask] (1 error,
     * 2 timers, 4 isSaving) gives that field its default.
     */
    constructor(defaultsMask: Int, timers: List<DepartureTimer>?, isSaving: Boolean) : this(
        timers = if (defaultsMask and 2 != 0) null else timers,
        isSaving = defaultsMask and 4 == 0 && isSaving,
    )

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

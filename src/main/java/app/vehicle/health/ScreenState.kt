/*
 * Immutable screen state holding the loading flag, view mode, defect flag and description. Its
 * toString labels the object State rather than ScreenState.
 */
package app.vehicle.health

import app.settings8.ViewMode
import app.state5.Listener

data class ScreenState(
    val isLoading: Boolean,
    val viewMode: ViewMode,
    val hasDefects: Boolean,
    val description: String,
) : Listener {

    override fun toString(): String =
        "State(isLoading=$isLoading, viewMode=$viewMode, hasDefects=$hasDefects, description=$description)"
}

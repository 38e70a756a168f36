/*
 * Immutable widget state that works out its active flag when it is built.
 */
package app.widget2

import app.settings8.ViewMode
import app.state5.Listener

data class State(
    val viewMode: ViewMode = ViewMode.Active,
    val isEnabled: Boolean = false,
    val title: String = "",
    val labelText: String = "",
    val descriptionText: String = "",
) : Listener {
    /**
     * True only when isEnabled is set and the view mode is interactive.
     */
    val isActive: Boolean = isEnabled && viewMode.isInteractive()
}

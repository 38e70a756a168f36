package app.widget2

import app.settings8.ViewMode
import app.state5.Listener

/**
 * What a capability's mode summary shows: the mode, whether the capability is active, its title,
 * label and description, and whether its switch is shown and can be used.
 */
data class ViewState(
    val viewMode: ViewMode = ViewMode.Active,
    val isActive: Boolean = false,
    val title: String = "",
    val labelText: String = "",
    val descriptionText: String = "",
    val isSwitchVisible: Boolean = false,
    val isSwitchEnabled: Boolean = false,
) : Listener

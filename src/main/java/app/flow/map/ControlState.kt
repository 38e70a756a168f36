package app.flow.map

import app.settings8.ViewMode
import app.state5.Listener
import app.ui9.StateUpdater

data class ControlState(
    val viewMode: ViewMode = ViewMode.Active,
    val subtitle: String = "",
    val description: String = "",
    val isLoading: Boolean = true,
    val isSwitchEnabled: Boolean = false,
    val isSwitchChecked: Boolean = false,
    val isSendingRequest: Boolean = false,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
    // Set once the screen has asked for the plans (VentilationViewModel.initialize).
    val isInitialized: Boolean = false,
) : Listener {
    /**
     * Written by hand so the printed name is "State" rather than the class name.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, subtitle=$subtitle, description=$description, isLoading=$isLoading, " +
            "isSwitchEnabled=$isSwitchEnabled, isSwitchChecked=$isSwitchChecked, isSendingRequest=$isSendingRequest, " +
            "isNotifySilentLoading=$isNotifySilentLoading, isSilentLoading=$isSilentLoading)"
}

/*
 * Holds the heating screen's immutable UI state. The defaults give a loading screen with a
 * visible, disabled, unchecked switch, heating selected, auxiliary state Off and view mode Active.
 */
package app.heating

import app.settings8.ViewMode
import app.state5.Listener

data class ScreenState2(
    val title: String = "", val subtitle: String = "", val description: String = "",
    val isLoading: Boolean = true, val isSwitchVisible: Boolean = true,
    val isSwitchEnabled: Boolean = false, val isSwitchChecked: Boolean = false,
    val isSendingRequest: Boolean = false, val isHeatingSelected: Boolean = true,
    val auxiliaryState: CommissionSpec = CommissionSpec.Off,
    val viewMode: ViewMode = ViewMode.Active,
    val isNotifySilentLoading: Boolean = false, val isSilentLoading: Boolean = false
) : Listener

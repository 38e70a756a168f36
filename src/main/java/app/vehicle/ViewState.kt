package app.vehicle

import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * A new state starts loading with no error, an unknown lock status and the switch hidden and
 * disabled.
 */
data class ViewState(
    val error: ErrorInfo? = null,
    val isLoading: Boolean = true,
    val viewMode: ViewMode = ViewMode.Active,
    val vehiclePrimaryState: LockStatus = LockStatus.Unknown,
    val vehicleSecondaryStates: List<VehicleSecondaryState> = emptyList(),
    val isSwitchVisible: Boolean = false,
    val isSwitchEnabled: Boolean = false,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
) : Listener

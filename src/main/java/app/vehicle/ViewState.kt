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
) : Listener {
    /**
     * The lock preview's shape from Java: a loaded state showing [vehiclePrimaryState] and
     * [vehicleSecondaryStates]; [defaultsMask] marks the fields left at their defaults (all others).
     */
    constructor(
        vehiclePrimaryState: LockStatus,
        vehicleSecondaryStates: List<VehicleSecondaryState>,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(
        isLoading = false,
        vehiclePrimaryState = vehiclePrimaryState,
        vehicleSecondaryStates = vehicleSecondaryStates,
    )
}

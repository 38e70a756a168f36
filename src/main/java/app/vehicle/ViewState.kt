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

    companion object {
        /**
         * The data class's copy in the default-mask form its Java readers write (VehicleFlowCollector):
         * `copy$default(state, fields..., mask)`, where a set bit keeps the state's current value of that
         * field, in the order of the constructor.
         */
        @JvmStatic
        fun `copy$default`(
            state: ViewState,
            error: ErrorInfo?,
            isLoading: Boolean,
            viewMode: ViewMode?,
            vehiclePrimaryState: LockStatus?,
            vehicleSecondaryStates: List<VehicleSecondaryState>?,
            isSwitchVisible: Boolean,
            isSwitchEnabled: Boolean,
            isNotifySilentLoading: Boolean,
            isSilentLoading: Boolean,
            mask: Int,
        ): ViewState {
            fun keeps(bit: Int) = (mask and (1 shl bit)) != 0
            return state.copy(
                error = if (keeps(0)) state.error else error,
                isLoading = if (keeps(1)) state.isLoading else isLoading,
                viewMode = if (keeps(2)) state.viewMode else viewMode!!,
                vehiclePrimaryState = if (keeps(3)) state.vehiclePrimaryState else vehiclePrimaryState!!,
                vehicleSecondaryStates = if (keeps(4)) state.vehicleSecondaryStates else vehicleSecondaryStates!!,
                isSwitchVisible = if (keeps(5)) state.isSwitchVisible else isSwitchVisible,
                isSwitchEnabled = if (keeps(6)) state.isSwitchEnabled else isSwitchEnabled,
                isNotifySilentLoading = if (keeps(7)) state.isNotifySilentLoading else isNotifySilentLoading,
                isSilentLoading = if (keeps(8)) state.isSilentLoading else isSilentLoading,
            )
        }
    }
}

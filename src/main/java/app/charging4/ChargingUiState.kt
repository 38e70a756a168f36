package app.charging4

import mvvm.UiState
import app.settings8.ViewMode

/**
 * Starts in loading mode with no battery data; chargingState is an empty string until set.
 */
data class ChargingUiState(
    val battery: Battery? = null,
    val chargingState: String = "",
    val isCharging: Boolean = false,
    val isLoading: Boolean = true,
    val viewMode: ViewMode = ViewMode.Active,
    val quabeNex: QuabeNex? = null,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false
) : UiState {
    /**
     * Prints every field by name so state changes can be compared in logs.
     */
    override fun toString(): String =
        "State(battery=$battery, chargingState=$chargingState, isCharging=$isCharging, isLoading=$isLoading, " +
            "viewMode=$viewMode, quabeNex=$quabeNex, isNotifySilentLoading=$isNotifySilentLoading, " +
            "isSilentLoading=$isSilentLoading)"
}

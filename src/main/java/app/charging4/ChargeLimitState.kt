package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * toString is overridden so the label reads "State".
 */
data class ChargeLimitState(
    val isChargingLoading: Boolean,
    val isChargingError: Boolean,
    val isDemoMode: Boolean,
    val chargeLimit: Int,
    val chargeLimitText: String,
    val limitRange: IntRange,
    val isCareModeTitleVisible: Boolean,
    val batteryCareModeText: String?,
    val error: ErrorInfo?,
) : Listener {
    /**
     * Demo mode still enables the controls. Only loading or an error disables them.
     */
    val isControlsEnabled: Boolean
        get() = !isChargingLoading && !isChargingError

    /**
     * The slider is stricter than the controls: it is also disabled in demo mode.
     */
    val isSliderEnabled: Boolean
        get() = !isChargingLoading && !isChargingError && !isDemoMode

    override fun toString(): String =
        "State(isChargingLoading=$isChargingLoading, isChargingError=$isChargingError, isDemoMode=$isDemoMode, " +
            "chargeLimit=$chargeLimit, chargeLimitText=$chargeLimitText, limitRange=$limitRange, " +
            "isCareModeTitleVisible=$isCareModeTitleVisible, batteryCareModeText=$batteryCareModeText, error=$error)"
}

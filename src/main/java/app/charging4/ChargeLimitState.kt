package app.charging4

import app.R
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

    /** The limit card loads while the charging data does. */
    val isLimitLoading: Boolean
        get() = isChargingLoading

    /** Minus works while the controls do and the limit is above the range's start. */
    val isLimitDecreaseEnabled: Boolean
        get() = isControlsEnabled && chargeLimit > limitRange.first

    /** Plus works while the controls do and the limit is below the range's end. */
    val isLimitIncreaseEnabled: Boolean
        get() = isControlsEnabled && chargeLimit < limitRange.last

    /** The limit as the card shows it, e.g. "80 %". */
    val limitString: String
        get() = chargeLimitText

    /**
     * The charge mode icon of the limit, grouped as the limit label is (ChargeLimitViewModel's
     * getLimitLabel): above 80 full charge, 80 the optimized default, below 80 another limit.
     */
    val limitIcon: Int
        get() = when {
            chargeLimit > 80 -> R.drawable.ic_charge_mode_max
            chargeLimit == 80 -> R.drawable.ic_charge_mode_optimized
            else -> R.drawable.ic_charge_mode_other
        }

    /** The save button waits while the charging data loads. */
    val isActionButtonLoading: Boolean
        get() = isChargingLoading

    /** The save button works while the controls do. */
    val isActionButtonEnabled: Boolean
        get() = isControlsEnabled

    /** The save button's label (a string resource). */
    val actionButtonText: Int
        get() = R.string.departure_planner_save

    override fun toString(): String =
        "State(isChargingLoading=$isChargingLoading, isChargingError=$isChargingError, isDemoMode=$isDemoMode, " +
            "chargeLimit=$chargeLimit, chargeLimitText=$chargeLimitText, limitRange=$limitRange, " +
            "isCareModeTitleVisible=$isCareModeTitleVisible, batteryCareModeText=$batteryCareModeText, error=$error)"
}

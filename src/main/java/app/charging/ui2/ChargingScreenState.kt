/*
 * Holds the charging screen's UI state as an immutable data class whose two derived flags tell the
 * screen which controls to show.
 */
package app.charging.ui2

import app.state5.ErrorInfo
import app.state5.Listener
import app.timer2.PreferredChargingTime

/**
 * UI state with the title, the toggles, the charge limit, the preferred charging times and the timer card.
 */
data class ChargingScreenState(
    val error: ErrorInfo?,
    val title: String,

    val isAirConditioningEnabled: Boolean,
    val isChargingEnabled: Boolean,
    val isDiscardDialogVisible: Boolean,
    val isSaveEnabled: Boolean,

    val chargeLimit: String?,
    val preferredChargingTimes: List<PreferredChargingTime>?,
    val timerCard: TimerCardData?,
) : Listener {
    val showCharging = isChargingEnabled
    /**
     * True when either toggle is on; false only when air conditioning and charging are both off.
     */
    val showAnyControls = isAirConditioningEnabled || isChargingEnabled

    /**
     * Prints every constructor field under the name State and leaves out the two derived flags.
     */
    override fun toString(): String =
        "State(error=$error, title=$title, isAirConditioningEnabled=$isAirConditioningEnabled, " +
            "isChargingEnabled=$isChargingEnabled, isDiscardDialogVisible=$isDiscardDialogVisible, " +
            "isSaveEnabled=$isSaveEnabled, chargeLimit=$chargeLimit, " +
            "preferredChargingTimes=$preferredChargingTimes, timerCard=$timerCard)"
}

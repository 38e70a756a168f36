/*
 * Holds the texts, percentages and flags shown for an enabled charge-limit state, with pulse start
 * and end taken from the short and long ChargingTimeouts.
 */
package app.charging4

import app.charging9.ChargingTimeouts
import app.measure.Percentage
import app.viewmodel6.FlowUtils

data class Enabled(
    val limitText: String,
    val chargeText: String,
    val rangeText: String,
    val chargePercent: Int,
    val limitPercent: Int,
    val limitPercentSetting: Int,
    val isPulsing: Boolean,
    val isLimitEnabled: Boolean
) : FlowUtils() {
    val pulseStart: Percentage = ChargingTimeouts.SHORT_TIMEOUT
    val pulseEnd: Percentage = ChargingTimeouts.LONG_TIMEOUT
}

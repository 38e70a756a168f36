/*
 * Charging event: a non-null charging flag plus nullable charge level, electric range and
 * remaining time as a MaxStay.
 */
package app.charging9

import app.measure.Distance
import app.measure.Percentage
import kotlin.time.Duration
import app.timing.MaxStay

data class ChargingEventData(
    val isCharging: Boolean,
    val currentChargedState: Percentage?,
    val cruisingRangeElectric: Distance?,
    val remainingTimeToComplete: MaxStay?,
)

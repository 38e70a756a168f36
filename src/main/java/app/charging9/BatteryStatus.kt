/*
 * Battery reading of charge percentage and electric range; either may be null.
 */
package app.charging9

import app.measure.Distance
import app.measure.Percentage

data class BatteryStatus(
    val currentChargedState: Percentage?,
    val cruisingRangeElectric: Distance?,
)

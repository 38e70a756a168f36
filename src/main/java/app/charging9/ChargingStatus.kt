/*
 * Live charging state, charge type, power and remaining time to complete, all nullable.
 */
package app.charging9

import app.measure.Power
import kotlin.time.Duration
import app.timing.MaxStay

data class ChargingStatus(
    val chargingState: ChargingState?,
    val chargingType: ChargeType?,
    val chargePower: Power?,
    val remainingTimeToComplete: MaxStay?,
)

/*
 * Holds a departure plan's timers and settings; validTimerIdRange covers ids 0 through 50
 * inclusive, which is 51 values.
 */
package departure

import app.measure.ClimateStatus
import app.measure.Percentage
import app.timer2.TimerId
import java.time.OffsetDateTime

data class DeparturePlan(
    val targetTemperature: ClimateStatus?,
    val minBatteryChargedState: Percentage?,
    val timers: List<DepartureTimer>?,
    val firstOccurringTimerId: TimerId?,
    val carCapturedTimestamp: OffsetDateTime?
) {
    companion object {
        val validTimerIdRange : IntRange = IntRange(0, 50)
    }
}

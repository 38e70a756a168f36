/*
 * Input to convertSchedule: source zone, target zone and the timers to convert.
 */
package app.climate2

import java.time.ZoneId
import app.timer2.Timer2

data class ZoneParams(
    val fromZone: ZoneId,
    val toZone: ZoneId,
    val slots: List<Timer2>,
) {
    override fun toString(): String = "Param(from=$fromZone, to=$toZone, input=$slots)"
}

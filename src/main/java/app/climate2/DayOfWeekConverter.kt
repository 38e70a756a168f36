/*
 * Converts timers between two time zones: each timer gets the target-zone clock time, and its
 * weekdays move by one day when the conversion changes the calendar date.
 */
package app.climate2

import app.timer2.Timer2
import app.action3.Producer
import java.time.LocalDate

class DayOfWeekConverter : Producer<List<Timer2>> {
    override fun invoke() = convertSchedule(Unit as ZoneParams)

    companion object {
        // Moves each timer's time into the target zone and shifts its weekdays
        // when that move crosses midnight
        fun convertSchedule(zoneParams: ZoneParams): List<Timer2> {
            return zoneParams.slots.map {
                // The time is anchored on today's date, so the zone offset used, including any
                // daylight-saving shift, is the one in force today.
                val time = it.time
                    .atDate(LocalDate.now())
                    .atZone(zoneParams.fromZone)
                    .toOffsetDateTime()
                val localTime = time
                    .atZoneSameInstant(zoneParams.toZone)
                    .toLocalTime()

                it.copy(
                    time = localTime,
                    days = it.days.map {
                        var day = it
                        // For example, 23:30 in UTC moved to a +02:00 zone is 01:30 the next day,
                        // so every weekday moves forward one; the reverse case moves them back.
                        val originalDay = time.toLocalDate()
                        val modifiedDay = time.atZoneSameInstant(zoneParams.toZone).toLocalDate()
                        if (originalDay.isBefore(modifiedDay)) {
                            day = day.plus(1)
                        } else if (originalDay.isAfter(modifiedDay)) {
                            day = day.minus(1)
                        }
                        day
                    }.toSet(),
                    repeatMode = it.repeatMode,
                )
            }
        }
    }
}

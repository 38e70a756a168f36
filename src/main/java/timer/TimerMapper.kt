/*
 * Maps Timer2 to TimerDto and back, sending time and weekdays as text and translating repeat
 * modes.
 */
package timer

import app.timer2.RepeatMode
import app.timer2.Timer2
import cz.prinenix.api.bff_air_conditioning.v2.TimerDto
import java.time.DayOfWeek
import java.time.LocalTime

fun Timer2.toTimerDto(): TimerDto {
    val time = this.time.toString()

    val repeatMode =
        when (this.repeatMode) {
            RepeatMode.Once -> TimerDto.Type.ONE_OFF
            RepeatMode.Recurring -> TimerDto.Type.RECURRING
            // Variable has no DTO counterpart, so it is sent as RECURRING and comes back as
            // Recurring.
            RepeatMode.Variable -> TimerDto.Type.RECURRING
        }

    val days = this.days.map(DayOfWeek::toString)

    return TimerDto(
        id = this.id,
        enabled = this.enabled,
        time = time,
        type = repeatMode,
        selectedDays = days,
    )
}

fun TimerDto.toTimerSchedule(): Timer2 {
    // Throws DateTimeParseException if the text is not a parseable LocalTime such as 07:30.
    val time = LocalTime.parse(this.time)

    val repeatMode =
        when (type) {
            TimerDto.Type.ONE_OFF -> RepeatMode.Once
            TimerDto.Type.RECURRING -> RepeatMode.Recurring
        }

    // valueOf needs exact names like MONDAY and throws otherwise; repeated days collapse into one.
    val days = selectedDays.map(DayOfWeek::valueOf).toSet()

    return Timer2(id = this.id, enabled = this.enabled, time = time, repeatMode = repeatMode, days = days)
}

package app.departure

import app.measure.ClimateStatus
import app.measure.Percentage
import app.measure.TemperatureUnit
import app.timer2.ChargingTime
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timer2.TimerId
import departure.DeparturePlan
import departure.DepartureTimer
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The departure timers job, as far as it is in the build: the car's departure plan is kept on the phone as rows (a
 * timer's row with its days, its charging times linked to the timer's row id) and shown again from them.
 */
class DepartureTimersJobTest {

    @Test
    fun `the departure plan kept as rows is shown again as it was`() {
        val weekdays = setOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.FRIDAY)
        val plan = DeparturePlan(
            targetTemperature = ClimateStatus(21.5, TemperatureUnit.Celsius),
            minBatteryChargedState = Percentage(30),
            timers = listOf(
                DepartureTimer(1, true, true, true, Percentage(80),
                    listOf(ChargingTime(1, true, LocalTime.of(22, 0), LocalTime.of(6, 0))),
                    Timer2(1, true, LocalTime.of(7, 15), RepeatMode.Recurring, weekdays)),
                // A one-off timer has no days
                DepartureTimer(2, false, false, true, null, emptyList(),
                    Timer2(2, false, LocalTime.of(9, 0), RepeatMode.Once, emptySet())),
            ),
            firstOccurringTimerId = TimerId(1),
            carCapturedTimestamp = OffsetDateTime.parse("2024-05-06T07:00:00Z"),
        )
        val vin = "TMBJR7NX0MY000001"

        // The rows as the database gives them back: row ids assigned on insert, the timers in no particular order
        val rows = plan.timers!!.mapIndexed { i, timer ->
            val rowId = 100L + i
            DepartureTimerWithChargingTimesEntity(timer.toEntity(vin).copy(id = rowId),
                timer.preferredChargingTimes!!.map { it.toEntity(rowId) })
        }.reversed()
        val planRow = DeparturePlanEntity(vin, plan.targetTemperature!!.value, plan.minBatteryChargedState!!.percentage,
            plan.firstOccurringTimerId!!.value, plan.carCapturedTimestamp)

        assertEquals(plan, DeparturePlanWithTimersEntity(planRow, rows).toDomain())
    }
}

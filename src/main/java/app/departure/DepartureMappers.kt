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

// Room rows of a departure plan <-> the domain plan. Row ids are 0 on insert, so SQLite assigns
// them; the timer's and charging time's own ids are kept in their timer_id / charging_time_id
// columns. Repeat mode and days are stored by name, days joined with ",".

/** The timer's row for [vin]. */
fun DepartureTimer.toEntity(vin: String) = DepartureTimerEntity(
    id = 0,
    vin = vin,
    index = index,
    isEnabled = isEnabled,
    isChargingEnabled = isChargingEnabled,
    isAirConditioningEnabled = isAirConditioningEnabled,
    targetChargedState = targetChargedState?.percentage,
    timerId = timer.id,
    timerEnabled = timer.enabled,
    timerTime = timer.time,
    timerType = timer.repeatMode.name,
    timerDays = timer.days.joinToString(",") { it.name },
)

/** The charging time's row, linked to the row id [timerId] of its timer. */
fun ChargingTime.toEntity(timerId: Long) = DepartureChargingTimeEntity(
    id = 0,
    timerId = timerId,
    chargingTimeId = id,
    enabled = enabled,
    startTime = startTime,
    endTime = endTime,
)

fun DepartureChargingTimeEntity.toDomain() = ChargingTime(chargingTimeId, enabled, startTime, endTime)

fun DepartureTimerWithChargingTimesEntity.toDomain() = DepartureTimer(
    index = timer.index,
    isEnabled = timer.isEnabled,
    isChargingEnabled = timer.isChargingEnabled,
    isAirConditioningEnabled = timer.isAirConditioningEnabled,
    targetChargedState = timer.targetChargedState?.let { Percentage(it) },
    preferredChargingTimes = chargingTimes.map { it.toDomain() },
    timer = Timer2(
        id = timer.timerId,
        enabled = timer.timerEnabled,
        time = timer.timerTime,
        repeatMode = RepeatMode.valueOf(timer.timerType),
        days = timer.timerDays.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.valueOf(it) }.toSet(),
    ),
)

fun DeparturePlanWithTimersEntity.toDomain() = DeparturePlan(
    targetTemperature = plan.targetTemperatureCelsius?.let { ClimateStatus(it, TemperatureUnit.Celsius) },
    minBatteryChargedState = plan.minBatteryChargedStatePercent?.let { Percentage(it) },
    timers = timers.sortedBy { it.timer.index }.map { it.toDomain() },
    firstOccurringTimerId = plan.firstOccurringTimerId?.let { TimerId(it) },
    carCapturedTimestamp = plan.carCapturedTimestamp,
)

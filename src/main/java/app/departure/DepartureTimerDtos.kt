package app.departure

import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timer2.TimerId
import cz.prinenix.api.bff.v1.ChargingTimeDto
import cz.prinenix.api.bff.v1.DepartureTimerDto
import cz.prinenix.api.bff.v1.DepartureTimersRequestDto
import cz.prinenix.api.bff.v1.DepartureTimersSettingsDto
import departure.DepartureTimer

// The departure timer requests under the names the app's timer model gives their fields; each
// builds the generated API type with the API's own field names.

/** A timer that runs once is sent as ONE_OFF; one that repeats (on fixed or varying days) as RECURRING. */
val Timer2.type: DepartureTimer.Timer.Type
    get() = if (repeatMode == RepeatMode.Once) DepartureTimer.Timer.Type.OneOff else DepartureTimer.Timer.Type.Recurring

/** One departure timer of a request: charging, climatisation and the timer itself switched on or off. */
fun DepartureTimerDto(
    id: TimerId,
    time: String,
    type: String,
    isChargingEnabled: Boolean,
    isAirConditioningEnabled: Boolean,
    isEnabled: Boolean,
    targetChargedState: Int?,
    preferredChargingTimes: List<ChargingTimeDto>?,
): DepartureTimerDto = DepartureTimerDto(
    id = id.value,
    time = time,
    type = type,
    charging = isChargingEnabled,
    climatisation = isAirConditioningEnabled,
    enabled = isEnabled,
    targetBatteryStateOfChargeInPercent = targetChargedState,
    preferredChargingTimes = preferredChargingTimes,
)

/** The same timer on the one day a one-off timer runs. */
fun DepartureTimerDto.copy(day: String?): DepartureTimerDto = copy(oneOffDay = day)

/** The same timer on the week days a recurring timer runs. */
fun DepartureTimerDto.copy(days: List<String>): DepartureTimerDto = copy(recurringOn = days)

/** The timers to store, stamped with the device's time ([carCapturedTimestamp]) and time zone. */
fun DepartureTimersRequestDto(
    timers: List<DepartureTimerDto>,
    carCapturedTimestamp: String,
    timezone: String?,
): DepartureTimersRequestDto = DepartureTimersRequestDto(timers = timers, deviceDateTime = carCapturedTimestamp, timezone = timezone)

/** The departure settings: the minimum state of charge kept in the battery. */
fun DepartureTimersSettingsDto(minSocPercentageLevel: Int): DepartureTimersSettingsDto =
    DepartureTimersSettingsDto(minimumBatteryStateOfChargeInPercent = minSocPercentageLevel)

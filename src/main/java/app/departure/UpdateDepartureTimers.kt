/*
 * Sends departure timer changes to the vehicle automation API. updateDepartureTimers turns one
 * domain timer into a request DTO and chooses its day fields by timer type. It wraps the DTO in a
 * one-element request stamped with the current time and the device time zone, then sends it for
 * the vin. UpdateDepartureTimers sends only the minSocPercentageLevel setting, taken from a
 * Percentage.
 */
package app.departure

import app.measure.Percentage
import app.screens2.toChargingTimeDto
import cz.prinenix.api.bff.v1.DepartureTimerDto
import cz.prinenix.api.bff.v1.DepartureTimersRequestDto
import cz.prinenix.api.bff.v1.DepartureTimersSettingsDto
import cz.prinenix.api.bff.v1.VehicleAutomatizationApi
import departure.DepartureTimer
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Sends one departure timer for the given [vin].
 */
public suspend fun updateDepartureTimers(
    api: RequestPair,
    vin: String,
    timer: DepartureTimer
) = run {
    val automatizationApi: VehicleAutomatizationApi = api.converter.loadNext()

    val targetChargedState = timer.targetChargedState?.percentage

    // A null list of preferred charging times stays null rather than becoming empty.
    val preferredChargingTimes = timer.preferredChargingTimes?.map { it.toChargingTimeDto() }

    val timerText = timer.timer.time.toString()

    // The two branches differ only in type and day fields. A one-off timer sends just its first
    // day in day, or null when days is empty. A recurring timer sends all its days in days by
    // DayOfWeek name, such as MONDAY.
    val departureTimer = when (timer.timer.type) {
        DepartureTimer.Timer.Type.OneOff ->
            DepartureTimerDto(
                id = timer.timerId,
                time = timerText,
                type = "ONE_OFF",
                isChargingEnabled = timer.isChargingEnabled,
                isAirConditioningEnabled = timer.isAirConditioningEnabled,
                isEnabled = timer.isEnabled,
                targetChargedState = targetChargedState,
                preferredChargingTimes = preferredChargingTimes
            ).copy(day = timer.timer.days.firstOrNull()?.toString())
        DepartureTimer.Timer.Type.Recurring ->
            DepartureTimerDto(
                id = timer.timerId,
                time = timerText,
                type = "RECURRING",
                isChargingEnabled = timer.isChargingEnabled,
                isAirConditioningEnabled = timer.isAirConditioningEnabled,
                isEnabled = timer.isEnabled,
                targetChargedState = targetChargedState,
                preferredChargingTimes = preferredChargingTimes
            ).copy(days = timer.timer.days.map(DayOfWeek::toString))
    }

    // The request carries only this timer. carCapturedTimestamp is the device's current time as
    // ISO-8601 text with its offset.
    val departureTimers = DepartureTimersRequestDto(
        timers = listOf(departureTimer),
        carCapturedTimestamp = OffsetDateTime.now().toString(),
        timezone = ZoneId.systemDefault().id
    )

    automatizationApi.updateDepartureTimers(vin, departureTimers)
}

/**
 * Updates departure timer settings.
 */
internal class UpdateDepartureTimers(
    private val repository: RequestPair,
    private val vin: String,
    private val settings: Percentage
) {
    suspend operator fun invoke(): Any? {
        val api = repository.converter.loadNext<VehicleAutomatizationApi>()
        return api.updateDepartureTimersSettings(
            vin = vin,
            departureTimersSettingsDto = DepartureTimersSettingsDto(
                minSocPercentageLevel = settings.percentage
            )
        )
    }
}

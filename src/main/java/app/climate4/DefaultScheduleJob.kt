/*
 * Builds a fixed preview plan list and installs it as the heater view model's state in one
 * assignment, so run needs nothing but the string resources the view model already holds.
 */
package app.climate4

import java.time.DayOfWeek
import java.time.LocalTime
import app.formatting.withTimers
import app.measure.Temperature
import app.measure.TemperatureUnit
import app.preview.PreviewVehicle
import app.resources.StringResource
import app.timer2.ClimateTimer
import app.timer2.RepeatMode

class DefaultScheduleJob(private val viewModel: HeaterViewModel) {

    suspend fun run(vehicle: PreviewVehicle) {
        viewModel.currentState = vehicle.toDefaultScheduleState(viewModel.stringResource)
    }
}

// Two enabled one-time timers on Monday at 8:00 with a target of 22 °C.
private fun PreviewVehicle.toDefaultScheduleState(stringResource: StringResource): PlanListState {
    // Starting from isLoading = false means the preview never shows a loading indicator.
    val state = PlanListState(isLoading = false)
    val time = LocalTime.of(8, 0)
    val repeatMode = RepeatMode.Once
    val day = DayOfWeek.MONDAY
    val firstTimer = ClimateTimer(1L, true, time, repeatMode, setOf(day))
    val secondTime = LocalTime.of(8, 0)
    // Both timers share time, day and repeat mode; only their ids, 1 and 2, tell them apart.
    val secondTimer = ClimateTimer(2L, true, secondTime, repeatMode, setOf(day))
    val timers = listOf(firstTimer, secondTimer)
    return state.withTimers(timers, Temperature(22.0, TemperatureUnit.Celsius), stringResource, false)
}

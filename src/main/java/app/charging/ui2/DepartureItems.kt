package app.charging.ui2

import app.measure.ClimateStatus
import app.timer2.TimerId

/**
 * The ids of the departure timers on the items screen that run the air conditioning, which brings
 * the car to the plan's target temperature [departureTimeId] by departure (SaveTemperatureJob asks
 * again after each save of the timers); no timers loaded yet gives none.
 */
fun ItemsViewModel.getTimerIdsWithTemperature(departureTimeId: ClimateStatus): Set<TimerId> =
    readState.value.timers.orEmpty().filter { it.isAirConditioningEnabled }.map { it.timerId }.toSet()

package app.climate

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.analytics3.ActionKind
import app.flags3.Navigator
import timer.StartupTask

/**
 * Stores the received climate timers, reports the climate plan list and
 * then hands over to the task's climate plan flow.
 */
class ClimateTimersCollector(
    private val climateTimers: DataSource,
    private val navigator: SettingsNavigator,
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?): Any? {
        // The cast throws if the emitted value is not a list.
        val timers = value as List<*>
        val startupTask = climateTimers as StartupTask

        // Timers are stored before navigating, so the climate plan list screen sees them.
        startupTask.timersState.value = timers

        (navigator as Navigator).navigate(ActionKind.ClimatePlanList)

        // The climate plan flow is passed on only after the state update and navigation.
        val collectParking = startupTask.climatePlansFlow
        return collectParking.first()
    }

}

/*
 * Combines departure plans with the timers updater's results. Through the lambda given to
 * FlowAdapter, each plan writes its timers into the items state and yields its target temperature.
 * Every emission then asks the view model for the timer ids with that temperature.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import app.action3.toFlow
import app.departures.DepartureInitializer
import app.departures.DepartureTimersUpdater
import app.measure.Percentage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class SaveTemperatureJob(
    private val viewModel: ItemsViewModel,
    private val temperatureSource: DepartureInitializer,
    private val saveSource: DepartureTimersUpdater,
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: ItemsViewModel, temperatureSource: DepartureInitializer, saveSource: DepartureTimersUpdater, completion: Continuation<*>?) : this(viewModel, temperatureSource, saveSource)

    override suspend fun invoke(lambdaScope: CoroutineScope) {

        val flow1 = toFlow(temperatureSource)
        // Each plan's timers are the items shown (the departure timers' cards).
        val mappedFlow1 = FlowAdapter(flow1) { it?.let { plan -> viewModel.updateState(viewModel.state.copy(timers = plan.timers)) }; it?.targetTemperature }
        // Starting with null lets combine run on the first plan, before any save.
        val flow2 = toFlow(saveSource).onStart { emit(null) }
        // A null temperature gives an empty set without asking the view model.
        val combinedFlow =
            combine(mappedFlow1, flow2) { targetTemperature, _ ->
                targetTemperature ?: return@combine emptySet()
                viewModel.getTimerIdsWithTemperature(departureTimeId = targetTemperature)
            }
        combinedFlow.collect()
    }
}

/*
 * For each departure plan in collectAndLoad, stores the plan's target temperature, falling back to
 * the forecast repository's loaded temperature, and updates the gauge state from it.
 */
package app.charging.ui2

import kotlin.coroutines.Continuation
import app.action3.toFlow
import app.departures.DepartureInitializer
import app.screens2.collectAndLoad
import kotlinx.coroutines.CoroutineScope

class StateRefreshJob(
    private val source: DepartureInitializer,
    private val holder: TemperatureLabelViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(source: DepartureInitializer, holder: TemperatureLabelViewModel, completion: Continuation<*>?) : this(source, holder)

    override suspend fun invoke(lambdaScope: CoroutineScope) {
        toFlow(source).collectAndLoad {
            // Overwritten on each plan, and the repository is asked only when the plan has no
            // temperature.
            holder.lastTemperature = (it as departure.DeparturePlan).targetTemperature ?: holder.forecastRepository.loadTemperature()
            val last = holder.lastTemperature
						// A null result keeps the previous gauge.
						if (last != null) {
							holder.updateState(value = holder.state.copy(gauge = holder.formatTemperature(last)))
						}
        }
    }
}

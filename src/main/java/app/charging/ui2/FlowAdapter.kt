package app.charging.ui2

import app.flow3.SuccessResult
import departure.DeparturePlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The departure settings screens' view of a departure plan load (DepartureInitializer's flow of
 * results, or plans): each becomes the loaded [DeparturePlan], or null while loading or after an
 * error, passed through [transform] (SaveTemperatureJob reads the plan's target temperature).
 */
class FlowAdapter<R>(
    private val upstream: Flow<*>,
    private val transform: (DeparturePlan?) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        upstream.collect { value ->
            val plan = ((value as? SuccessResult<*>)?.value ?: value) as? DeparturePlan
            collector.emit(transform(plan))
        }
    }
}

/** The loaded plans themselves (DepartureTimersLoader). */
fun FlowAdapter(upstream: Flow<*>): FlowAdapter<DeparturePlan?> = FlowAdapter(upstream) { it }

package billing.address

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map over [upstream] whose step [kind] picks (the map flows of this package share one shape, as
 * [TransformedFlow] and [FlowMapper]). The kinds VelmetroTimerPrefs builds: kind 5 reads the stored
 * timer duration string as a number (VelmetroTimerFetcher stores `duration.toString()`, the default
 * is "1"), kind 19 makes that number of seconds a Duration (IntervalPollingCoroutine stores
 * seconds). Kinds 4 (DepartureEventProvider) and 18 (DataFlowMapper) are not written yet.
 */
class FlowWrapper(private val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> upstream.collect { value -> collector.emit((value as String).toLong()) }
            19 -> upstream.collect { value -> collector.emit((value as Long).seconds) }
            else -> throw IllegalStateException("FlowWrapper kind $kind left out")
        }
    }
}

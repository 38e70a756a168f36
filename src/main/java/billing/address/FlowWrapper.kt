package billing.address

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow3.UiEvent

/**
 * A map over [upstream] whose step [kind] picks (the map flows of this package share one shape, as
 * [TransformedFlow] and [FlowMapper]). The kinds VelmetroTimerPrefs builds: kind 5 reads the stored
 * timer duration string as a number (VelmetroTimerFetcher stores `duration.toString()`, the default
 * is "1"), kind 19 makes that number of seconds a Duration (IntervalPollingCoroutine stores
 * seconds). Kind 18 passes the discover feed's results on as the events its store keeps (DataFlowMapper). Kind 4
 * passes the departure channel's events on (DepartureEventProvider).
 */
class FlowWrapper(private val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> upstream.collect { value -> collector.emit((value as String).toLong()) }
            19 -> upstream.collect { value -> collector.emit((value as Long).seconds) }
            // The discover feed's load (DataFlowMapper): each settled result of the feed's request is the event the
            // feed's store keeps and the main screen waits for.
            18 -> upstream.collect { value -> collector.emit(value as UiEvent<*>) }
            // The departure channel's events (DepartureEventProvider): each result passed on as it comes, for the
            // departure card's view model (ForecastViewModel.handleSessionState), which takes the successes.
            4 -> upstream.collect { value -> collector.emit(value) }
            else -> throw IllegalStateException("FlowWrapper kind $kind left out")
        }
    }
}

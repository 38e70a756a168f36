package app.settings8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] and emits every value, mapped by [transform], to the given collector.
 */
class FlowForwarder(private val flow: Flow<Any?>, private val transform: suspend (Any?) -> Any?) {
    suspend fun forwardTo(collector: FlowCollector<Any?>) {
        // Suspends until the flow completes; each transform finishes and is emitted before the
        // next value is collected.
        flow.collect { value ->
            collector.emit(transform(value))
        }
    }
}

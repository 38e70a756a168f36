package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One flow class for two builders; [kind] selects which: 2 emits [source] itself once (flowOf),
 * 3 runs [source] as the flow's body, a `suspend FlowCollector.() -> Unit` (flow { }).
 */
class Flow2<T>(private val source: Any?, private val kind: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            2 -> collector.emit(source as T)
            3 -> (source as suspend FlowCollector<T>.() -> Unit).invoke(collector)
            else -> throw IllegalArgumentException("Flow2 kind $kind")
        }
    }
}

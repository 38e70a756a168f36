package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.coroutineScope

/**
 * One flow class for three builders; [kind] selects which: 2 emits [source] itself once (flowOf),
 * 3 runs [source] as the flow's body, a `suspend FlowCollector.() -> Unit` (flow { }); 4 collects the flow [source]
 * in a scope of its own (scopedFlow).
 */
class Flow2<T>(private val source: Any?, private val kind: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            2 -> collector.emit(source as T)
            3 -> (source as suspend FlowCollector<T>.() -> Unit).invoke(collector)
            // The flow [source] collected as it is, in a scope of its own (a scoped flow: what [source] launches ends
            // with the collection).
            4 -> coroutineScope { (source as Flow<T>).collect(collector) }
            else -> throw IllegalArgumentException("Flow2 kind $kind")
        }
    }
}

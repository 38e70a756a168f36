package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One flow class for three builders; [kind] selects which: 2 emits [source] itself once (flowOf),
 * 3 runs [source] as the flow's body, a `suspend FlowCollector.() -> Unit` (flow { }); 4 is the flow [source]
 * without repeats (distinctUntilChanged).
 */
class Flow2<T>(private val source: Any?, private val kind: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            2 -> collector.emit(source as T)
            3 -> (source as suspend FlowCollector<T>.() -> Unit).invoke(collector)
            // The flow [source] without repeats: a value equal to the one before it is not emitted again.
            4 -> (source as Flow<T>).distinctUntilChanged().collect(collector)
            else -> throw IllegalArgumentException("Flow2 kind $kind")
        }
    }
}

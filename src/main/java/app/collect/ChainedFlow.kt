package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with a step chained to it; [kind] selects the step: 4 runs [action], a
 * `suspend (T) -> Unit`, on each value before it is passed on (onEach); any other kind runs
 * [action], a `suspend FlowCollector.() -> Unit`, once before the upstream is collected, so what
 * it emits comes first (onStart).
 */
class ChainedFlow<T> @JvmOverloads constructor(private val upstream: Flow<T>, private val action: Any?, private val kind: Int = 0) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind == 4) {
            val step = action as suspend (T) -> Unit
            upstream.collect { value ->
                step(value)
                collector.emit(value)
            }
        } else {
            (action as suspend FlowCollector<T>.() -> Unit).invoke(collector)
            upstream.collect(collector)
        }
    }
}

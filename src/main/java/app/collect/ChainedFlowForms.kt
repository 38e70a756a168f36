package app.collect

import kotlinx.coroutines.flow.Flow

/**
 * [upstream] with [step] run on each value before it is passed on ([ChainedFlow] kind 4, onEach):
 * the form callers write with the step as a trailing lambda.
 */
fun <T> ChainedFlow(upstream: Flow<T>, step: suspend (T) -> Unit): ChainedFlow<T> = ChainedFlow(upstream, step, 4)

/**
 * The place search's typed queries with [step], app.places3.QueryCollector (which takes each query into the search's
 * state), run on each one before it is passed on to the debounced search (kind 4, onEach), as SearchDebounceLoader
 * chains it: the step reads the value it is invoked with as the query, so it is no onStart step.
 */
fun ChainedFlow(upstream: Flow<String>, step: app.places3.QueryCollector): ChainedFlow<String> = ChainedFlow(upstream, step, 4)

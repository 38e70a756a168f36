package app.collect

import kotlinx.coroutines.flow.Flow

/**
 * [upstream] with [step] run on each value before it is passed on ([ChainedFlow] kind 4, onEach):
 * the form callers write with the step as a trailing lambda.
 */
fun <T> ChainedFlow(upstream: Flow<T>, step: suspend (T) -> Unit): ChainedFlow<T> = ChainedFlow(upstream, step, 4)

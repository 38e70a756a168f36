package app.collect

import app.flow3.SettledResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

// Top-level forms of FlowUtils' terminal operators, as Kotlin callers write them.

/** Collects [flow] to its end, dropping the values. */
suspend fun collectAll(flow: Flow<*>) = FlowUtils.collectAll(flow)

/** Emits every value of [flow] into [collector]. */
suspend fun collectTo(flow: Flow<*>, collector: FlowCollector<*>) = FlowUtils.emitAll(flow, collector)

/** The first value of [flow]. */
@JvmName("firstValueOf")
suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

/** The first value of this flow. */
suspend fun Flow<*>.firstValue(): Any? = first()

/** The first settled result of this flow, skipping Loading; null if the flow ends first. */
suspend fun Flow<*>.awaitResult(): SettledResult<*>? = FlowUtils.awaitResult(this)

/**
 * Runs [transform] on each value of [flow] with the downstream collector, cancelling the run for
 * the previous value when a new one arrives (transformLatest, the operator that
 * flatMapLatest/mapLatest inline to).
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun combineWith(flow: Flow<*>, transform: suspend (FlowCollector<Any?>, Any?) -> Unit): Flow<Any?> =
    (flow as Flow<Any?>).transformLatest { value -> transform(this, value) }

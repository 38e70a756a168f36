package app.vehicle5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

/** [flow] with [first] run on its collector before the flow's own values (kotlinx onStart). */
internal fun startWith(flow: Flow<Any?>, first: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> =
    flow.onStart { first(this) }

/** [flow] without values equal to the one before (kotlinx distinctUntilChanged). */
internal fun <T> dropRepeats(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** Emits every value of [flow] into [collector] (kotlinx emitAll). */
internal suspend fun emitAllInto(flow: Flow<Any>, collector: FlowCollector<Any>) = collector.emitAll(flow)

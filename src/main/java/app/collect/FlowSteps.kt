package app.collect

import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

// Extension forms of FlowUtils' operators, as Kotlin callers chain them on a flow.

/** Collects this flow to its end, dropping the values (as [collectAll] of a flow). */
suspend fun Flow<Any?>.collectAll() = FlowUtils.collectAll(this)

/** Collects this flow to its end, passing every value through [step]. */
@Suppress("UNCHECKED_CAST")
suspend fun Flow<*>.collectWith(step: FlowCollector<Any?>) = (this as Flow<Any?>).collect(step)

/**
 * This combined flow with repeated values dropped, so that a value that did not change is not
 * handled again (as the map's POI selection does with its combined sources).
 */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.wrapped(): Flow<Any?> = (this as Flow<Any?>).distinctUntilChanged()

/** The first settled result of this flow, skipping Loading (as [FlowUtils.collectResult]); null if the flow ends first. */
suspend fun Flow<*>.collectResult(): SettledResult<*>? = FlowUtils.collectResult(this)

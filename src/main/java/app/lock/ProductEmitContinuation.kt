/*
 * Emits null as the empty value into a nullable Unit collector.
 */
package app.lock

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit?>.emitEmpty(): Unit = emit(null)

/*
 * Each function passes its argument to FlowHelper; the first three return a flow, wrapping a
 * non-flow result, and the last two return the resolved result as is.
 */
package app.action3

import kotlinx.coroutines.flow.Flow

// Plain-call forms of the FlowHelper calls: `toFlow(useCase)`.

fun toFlow(source: Any?): Flow<Any?> = FlowHelper.toFlow(source)

fun observe(source: Any?): Flow<Any?> = FlowHelper.observe(source)

fun observeChanges(source: Any?): Flow<Any?> = FlowHelper.observe(source)

fun invokeAction(source: Any?): Any? = FlowHelper.resolve(source)

fun resetState(source: Any?): Any? = FlowHelper.resolve(source)

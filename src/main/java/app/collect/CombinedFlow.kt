package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * [upstream] with [action] run once it ends, normally (cause null) or with an error or
 * cancellation (the cause); the action may still emit downstream.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow(
    upstream: Flow<*>,
    action: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> by (upstream as Flow<Any?>).onCompletion(action)

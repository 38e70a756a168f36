package app.presentation

import app.action3.Producer
import app.ui9.createObservedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The feature's capability result combined with the operation requests that [operations] subscribes to, as
 * [createObservedValue] combines them: [onOperationDone] runs each time an operation succeeds (or warns), and a
 * successful result paired with a failed operation turns into the PlayProtection view mode. Each value is the
 * feature's result event (loading, error, or success with its view mode).
 */
@Suppress("UNCHECKED_CAST")
fun combineFeature(feature: Flow<*>, operations: Producer<*>, onOperationDone: () -> Unit): Flow<UiEvent<*>> =
    createObservedValue(feature, { operations.invoke() as Flow<*> }, onOperationDone).map { it as UiEvent<*> }

/**
 * Runs [callback] once the scope's job ends (completes or is cancelled). Registered before a collection that suspends
 * until its flow ends, so the callback still runs when the collection is cancelled with the scope.
 */
fun registerCallback(scope: CoroutineScope, callback: () -> Unit) {
    scope.coroutineContext[Job]?.invokeOnCompletion { callback() }
}

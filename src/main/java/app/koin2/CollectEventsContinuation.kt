/*
 * Collects the flow with a CollectorWrapper around an EventTransform built from onEvent.
 */
package app.koin2

import app.callbacks.EventTransform
import app.flow.transform.CollectorWrapper
import kotlinx.coroutines.flow.Flow

suspend fun collectEvents(events: Flow<Any?>, onEvent: (Any?) -> Unit) {
    events.collect(CollectorWrapper(EventTransform(5, onEvent), 26))
}

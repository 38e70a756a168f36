package app.common

import analytics.Event
import analytics.LogEventJob
import app.dispatch3.DefaultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records an analytics event for a view model, the event built by [eventProvider] when it is sent:
 * validated and sent by [LogEventJob] in the app's default scope, so the caller does not wait for it.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun trackEvent(owner: Any, eventProvider: () -> Event) {
    DefaultScope.instance.launch(block = LogEventJob(eventProvider, null) as suspend CoroutineScope.() -> Unit)
}

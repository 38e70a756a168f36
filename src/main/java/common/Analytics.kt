package common

import analytics.Event
import analytics.LogEventJob
import app.dispatch3.DefaultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records an analytics event for a screen's view model (the S-PIN screens' views): validated and sent
 * by [LogEventJob] in the app's default scope, so the caller does not wait for it.
 */
@Suppress("UNUSED_PARAMETER")
fun trackEvent(owner: Any, event: Event) {
    DefaultScope.instance.launch(block = LogEventJob({ event }, null) as suspend CoroutineScope.() -> Unit)
}

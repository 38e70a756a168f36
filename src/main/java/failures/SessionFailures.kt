package failures

import kotlinx.coroutines.withContext
import logs.log
import session.DispatcherProvider

/**
 * Records that a fueling session did not start in time.
 */
suspend fun onSessionStartFailed(dispatcherProvider: DispatcherProvider) = withContext(dispatcherProvider.io) {
    dispatcherProvider.log { "Fueling session did not start before the timeout" }
}

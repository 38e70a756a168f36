package app.charging.ui2

import app.departure.DeparturePlanRepository
import app.flow3.SuccessResult

/**
 * A departure service event (ObserveFlowSuspend passes each one as it arrives): a successful event
 * means the car's departure data changed, so the cached departure plan is marked stale and the next
 * read loads it again. Errors leave the cache as it is.
 */
internal fun ForecastViewModel.handleSessionState(event: Any?) {
    if (event is SuccessResult<*>) {
        // The handle provider's host is the departure plan repository (DepartureHandleProvider casts it too).
        (handleProvider.host as DeparturePlanRepository).scheduler.clear()
    }
}

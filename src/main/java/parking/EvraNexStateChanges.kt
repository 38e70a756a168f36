package parking

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.fuel.ParkingSession
import app.ui10.formatCurrency
import app.ui10.formatTimeShort
import app.ui10.toErrorState
import app.R

/**
 * The parking session result that the state observer (ObserveStateCoroutine) gets from the parking
 * repository, put into the screen state: loading shows the spinner, an error its message, a loaded
 * session its place, price and end time, and the session may be ended. A missing price shows the fallback text, as on the
 * receipt screen.
 */
fun EvraNexViewModel.onStateChanged(result: Any?) {
    val state = currentState() as SessionState
    when (result) {
        is ErrorResult -> updateState(
            state.copy(isLoading = false, isRefreshing = false, isExpiringSoon = false, error = result.toErrorState(analytics))
        )
        is SuccessResult<*> -> {
            val session = result.value as ParkingSession
            updateState(
                state.copy(
                    sessionId = session.sessionId,
                    name = session.parkingPlaceName,
                    address = session.address,
                    placeId = session.parkingPlaceId,
                    price = session.price?.formatCurrency(2) ?: analytics.getString(R.string.dash_placeholder),
                    endTime = session.stopTime.formatTimeShort(),
                    isEndAllowed = true,
                    isLoading = false,
                    isRefreshing = false,
                    error = null,
                )
            )
            // Its elapsed and remaining time, counted down until it runs out
            startExpiryCountdown(session.stopTime, session.startTime)
        }
        else -> updateState(state.copy(isLoading = true))
    }
}

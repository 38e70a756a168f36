/*
 * Holds one parking session's screen state as an immutable value with preformatted time texts; the
 * expiry countdown replaces it through copy with new remaining and elapsed texts and the
 * expiring-soon flag, and refreshing marks a reload.
 */
package parking

import app.state5.ErrorInfo
import app.state.UiState
import app.state5.Listener

data class SessionState(
    val sessionId: String,
    val name: String,
    val address: String,
    val placeId: String,
    val price: String,
    val endTime: String,
    val elapsedTime: String,
    val remainingTime: String,
    val showEndParkingConfirmation: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val endInProgress: Boolean,
    val isEndAllowed: Boolean,
    val isExpiringSoon: Boolean,
    val error: ErrorInfo?
) : UiState, Listener

/** The state while the session is reloaded. */
fun SessionState.refreshing(): SessionState = copy(isRefreshing = true)

package app.remotestop

import app.charging.session.ChargingSession
import ui.loadingcontent.ErrorUiState

/**
 * What the remote stop screen of a charge point ([evseId]) shows: its running session once fetched, the error of the
 * last fetch or stop, and whether a fetch or a stop is under way; once the session is stopped the screen is done.
 */
data class RemoteStopUiState(
    val evseId: String,
    val chargingSession: ChargingSession?,
    val error: ErrorUiState?,
    val isFetchingChargingSession: Boolean,
    val isTryingToStopCharging: Boolean,
    val chargingSessionStopped: Boolean,
) {
    /** The screen is left once the session is stopped (read as a field by NotifyChangeAction). */
    @JvmField
    val goBack: Boolean = chargingSessionStopped

    /** [goBack] under the name the remote authorization screen reads. */
    val isDone: Boolean get() = goBack
}

/** What the remote stop screen's user does. */
sealed interface RemoteStopEvent {
    /** Stop the running session. */
    data object StopCharging : RemoteStopEvent

    /** Fetch the session again (after a failed fetch). */
    data object Retry : RemoteStopEvent

    /** The error shown is closed. */
    data object ErrorDismissed : RemoteStopEvent
}

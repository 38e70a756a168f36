package app.privorio.detail

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

/** The screen's snackbar host: compose material's [SnackbarHostState] (execute = showSnackbar). */
typealias ActionRepository = SnackbarHostState

/** How long the snackbar stays: compose material's [SnackbarDuration] (Short, Long, Indefinite). */
typealias RequestLength = SnackbarDuration

/**
 * Shows [message] with the optional [actionLabel] for [duration]; returns how the user closed it, under the names the
 * snackbar coroutines compare with.
 */
suspend fun SnackbarHostState.execute(message: String, actionLabel: String?, duration: SnackbarDuration): ActionResult =
    when (showSnackbar(message, actionLabel, duration)) {
        SnackbarResult.Dismissed -> ActionResult.Failure
        SnackbarResult.ActionPerformed -> ActionResult.Success
    }

/**
 * How a snackbar was closed, in compose material's [SnackbarResult] order (an assumption from the declared order:
 * Failure = Dismissed, the first; Success = ActionPerformed, the second).
 */
enum class ActionResult {
    Failure,
    Success,
}

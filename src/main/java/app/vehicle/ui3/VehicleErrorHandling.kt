package app.vehicle.ui3

import androidx.lifecycle.viewModelScope
import app.R
import app.action5.ActionExecutor
import app.action5.ActionOutcome
import app.data.RequestHandler
import app.events.EventHandler
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.network.HttpError
import app.resources.StringResource
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** An error of the vehicle screen's loads: the app's failed result. */
typealias AppError = ErrorResult

/**
 * True when the backend refused the selected car's data to this user (HTTP 403): the car is no
 * longer accessible, so the screen clears the selection.
 */
fun isVehicleAccessError(error: AppError?): Boolean =
    (error?.cause as? HttpError)?.statusCode == 403

/**
 * Shows a failed load: a missing connection or a timeout gets a snackbar whose action retries
 * ([onRetry]); any other error goes to the error overlay. Runs in [scope], so the caller does not
 * wait for the user. [warnings] is the warning-dialog queue the screens hand in beside the other
 * channels; these errors need no warning dialog.
 */
fun handleError(
    error: AppError,
    messages: ActionExecutor,
    overlays: EventHandler,
    warnings: RequestHandler,
    strings: StringResource,
    scope: CoroutineScope,
    onRetry: () -> Unit,
) {
    scope.launch {
        if (error.type == ErrorReason.General) {
            overlays.submit(error)
        } else {
            val message = SnackbarMessage(
                strings.getString(R.string.error_generic_message), null,
                strings.getString(R.string.button_retry), null, null,
            )
            if (messages.show(message, false) == ActionOutcome.PerformAction) onRetry()
        }
    }
}

/** The retry that the vehicle screen's error snackbar offers; kind 1 loads the car again. */
class ErrorRetryAction(val viewModel: VehicleViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.viewModelScope.launch { viewModel.reloadVehicle() }
            else -> throw IllegalArgumentException("Unknown retry kind $kind")
        }
    }
}

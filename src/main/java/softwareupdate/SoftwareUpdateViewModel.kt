package softwareupdate

import app.action5.ActionExecutor
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import kotlinx.coroutines.flow.MutableSharedFlow

/** The vehicle software update request: in flight, done, or failed with an error. */
data class SoftwareUpdateState(
    val isLoading: Boolean = false,
    val isDone: Boolean = false,
    val error: ErrorInfo? = null,
) : Listener

/**
 * Starts the vehicle's software update; when the request succeeds [finishedSignal] fires and the
 * snackbar confirms it (kind 25 of the screens' collector).
 */
class SoftwareUpdateViewModel(
    val strings: StringResource,
    val snackbars: ActionExecutor,
) : BaseViewModel<SoftwareUpdateState>(SoftwareUpdateState()) {
    val finishedSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

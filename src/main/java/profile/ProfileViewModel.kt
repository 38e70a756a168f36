package profile

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import app.ui10.toErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** The profile form while it is being saved. */
data class ProfileState(val isLoading: Boolean = false) : Listener

/**
 * Saves the user's profile; [savedSignal] fires when the save succeeds and a failed save's error
 * goes to [errors], which the screen shows as its error dialog (kind 19 of the screens' collector).
 */
class ProfileViewModel(val strings: StringResource) : BaseViewModel<ProfileState>(ProfileState()) {
    val savedSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errors = MutableSharedFlow<ErrorInfo>(extraBufferCapacity = 1)
}

/** Hands a failed save's error to the profile screen. */
class ShowErrorBlock(
    private val failure: ErrorResult,
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errors.emit(failure.toErrorState(viewModel.strings))
    }
}

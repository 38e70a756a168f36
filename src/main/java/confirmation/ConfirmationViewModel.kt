package confirmation

import androidx.lifecycle.viewModelScope
import app.continuation.RequestProcessor
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.spin2.SpinError
import app.state5.BaseViewModel
import app.state5.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The confirmation screen's state: whether its dialog shows. */
data class ConfirmationState(val isDialogVisible: Boolean = false) : Listener

/**
 * The "Forgot S-PIN?" step of the S-PIN reset: the pending S-PIN request waits for this screen's
 * answer; confirming goes on with the reset, going back ends it.
 */
class ConfirmationViewModel(private val requests: RequestProcessor) : BaseViewModel<ConfirmationState>(ConfirmationState()) {

    fun onConfirm() {
        viewModelScope.launch(block = ConfirmationRequest(this))
    }

    fun onCancel() {
        setState(getState().copy(isDialogVisible = false))
        requests.eventChannel.tryEmit(ErrorResult(SpinError("S-PIN reset cancelled")))
    }

    internal suspend fun confirm() {
        requests.eventChannel.emit(SuccessResult(Unit))
    }
}

/** Answers the pending S-PIN reset request with a confirmation. */
class ConfirmationRequest(private val viewModel: ConfirmationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirm()
    }
}

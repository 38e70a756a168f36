package app.vehicle.screen

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.notification.SubmitFeedbackFlow
import app.ui10.toErrorState
import kotlinx.coroutines.flow.flow

/**
 * The feedback screen's actions on its view model's state: the message as typed, sending it
 * (SubmitFeedbackFlow over the view model's FlowProvider), and clearing a shown error.
 */
internal object FeedbackSubmission {

    /** Keeps the message the user typed. */
    @JvmStatic
    fun changeMessage(viewModel: VehicleDetailViewModel, message: String) {
        viewModel.setState { copy(feedbackMessage = message) }
    }

    /**
     * Sends the typed message: the screen shows the sending overlay until the flow answers, then
     * the success message or the error.
     */
    @JvmStatic
    fun submit(viewModel: VehicleDetailViewModel) {
        val message = viewModel.currentState().feedbackMessage
        viewModel.setState { copy(isSending = true, error = null) }
        viewModel.launch {
            // The feedback flow of the view model's FlowProvider, with the typed message as its text
            flow<Any> { SubmitFeedbackFlow(viewModel.flowProvider, message).collect(this) }.collect { result ->
                when (result) {
                    is SuccessResult<*> -> viewModel.setState { copy(isSending = false, isSendingSuccess = true) }
                    is ErrorResult -> viewModel.setState {
                        copy(isSending = false, error = result.toErrorState(viewModel.repository))
                    }
                }
            }
        }
    }

    /** The error has been shown: the form comes back. */
    @JvmStatic
    fun consumeError(viewModel: VehicleDetailViewModel) {
        viewModel.setState { copy(error = null) }
    }
}

/*
 * Reports an error result. On the first error it clears the loading and sending flags and shows
 * the unavailable status and summary. In every case it shows an error message with the status
 * prefix.
 */
package app.heating

import messages.ErrorMessage
import app.flow3.ErrorResult
import app.viewmodel6.buildUnavailableSummary
import app.viewmodel6.statusDescription
import app.R

suspend fun ShowMessageLambda(viewModel: HeatingViewModel, error: ErrorResult) {
    val currentState = viewModel.currentState
    val stringResources = viewModel.stringResources
    // Later errors leave the state as it is and only show the message.
    if (currentState.isFirstError) {
        viewModel.updateState(
            currentState.copy(
                isLoading = false,
                isSendingRequest = false,
                showError = true,
                isSendingStopRequest = false,
                statusSubtitle = statusDescription(stringResources),
                informationText = buildUnavailableSummary(stringResources)
            )
        )
    }
    val message = stringResources.getString(R.string.status_prefix)
    viewModel.notifier.show(ErrorMessage(error, message, 4))
}

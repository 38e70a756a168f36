package app.consent2

import app.action5.ActionEvent
import app.flow3.ErrorResult

/**
 * Hands the error to the event log as an action request.
 */
suspend fun showDialog(viewModel: LinkAccountViewModel, error: ErrorResult) {
    viewModel.eventLog.resolve(ActionEvent(error))
}

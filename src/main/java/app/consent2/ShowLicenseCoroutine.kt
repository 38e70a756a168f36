package app.consent2

import app.action5.ActionEvent
import app.flow3.ErrorResult

/**
 * Hands the error to the event log as an action request.
 */
suspend fun showLicense(viewModel: PurchaseViewModel, error: ErrorResult) {
    viewModel.eventLog.resolve(ActionEvent(error))
}

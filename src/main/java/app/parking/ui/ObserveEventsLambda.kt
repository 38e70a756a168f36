/*
 * Forwards an ErrorResult, wrapped in an ActionEvent, to the view model's tokenProvider.resolve.
 */
package app.parking.ui

import app.flow3.ErrorResult
import app.action5.ActionEvent

class ObserveEventsLambda(
    private val viewModel: QrScannerViewModel,
    private val event: ErrorResult
) {
    suspend operator fun invoke() {
        viewModel.tokenProvider.resolve(ActionEvent(event))
    }
}

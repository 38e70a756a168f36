/*
 * Unwraps the view model's use case into a request, passes it to settings, and dispatches a
 * success or error result through resources.
 */
package app.biometric

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.SuccessResult

class RequestSpinCoroutine(
    private val viewModel: SpinPinsInitViewModel
    ) {
    suspend fun run() {
        val request = FlowHelper.unwrap(viewModel.useCase)
        // A null request stops here with an error result; settings is never called.
        if (request == null) {
            val exception = IllegalStateException("No SPIN request is available")
            val result = ErrorResult(exception)
            viewModel.resources.dispatch(result)
            return
        }
        // The cast throws before any result is dispatched if the request is not a SpinWarning.
        viewModel.settings.handle(request as app.spin2.SpinWarning)
        val result = SuccessResult(Unit)
        viewModel.resources.dispatch(result)
    }

}

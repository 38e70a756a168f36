package app.consent2

import app.action5.ActionEvent
import app.flow3.ErrorResult

internal suspend fun SessionViewModel.submitPolicyAction(action: ErrorResult) {
    // Forwards the error result to the clock as an ActionRequest.
    clock.resolve(ActionEvent(error = action))
}

package app.consent2

import app.action5.ActionEvent
import app.flow3.ErrorResult

internal suspend fun SettingsViewModel.submitConsentAction(action: ErrorResult) {
    // Wraps the error result in an ActionRequest before handing it to the event log.
    eventLog.resolve(ActionEvent(error = action))
}

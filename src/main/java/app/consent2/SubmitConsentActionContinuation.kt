package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action5.ActionEvent
import app.flow3.ErrorResult

internal suspend fun SettingsViewModel.submitConsentAction(action: ErrorResult) {
    // Wraps the error result in an ActionRequest before handing it to the event log.
    eventLog.resolve(ActionEvent(error = action))
}

/**
 * The body above as the view model's Java launches it: `new SubmitConsentActionContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class SubmitConsentActionContinuation(
    private val viewModel: SettingsViewModel,
    private val action: ErrorResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitConsentAction(action)
}

package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action5.ActionEvent
import app.flow3.ErrorResult

internal suspend fun SessionViewModel.submitPolicyAction(action: ErrorResult) {
    // Forwards the error result to the clock as an ActionRequest.
    clock.resolve(ActionEvent(error = action))
}

/**
 * The body above as the view model's Java launches it: `new SubmitPolicyActionContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class SubmitPolicyActionContinuation(
    private val viewModel: SessionViewModel,
    private val action: ErrorResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitPolicyAction(action)
}

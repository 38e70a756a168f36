package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action5.ActionEvent
import app.flow3.ErrorResult

/**
 * Hands the error to the event log as an action request.
 */
suspend fun showLicense(viewModel: PurchaseViewModel, error: ErrorResult) {
    viewModel.eventLog.resolve(ActionEvent(error))
}

/**
 * The body above as the view model's Java launches it: `new ShowLicenseCoroutine(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class ShowLicenseCoroutine(
    private val viewModel: PurchaseViewModel,
    private val error: ErrorResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showLicense(viewModel, error)
}

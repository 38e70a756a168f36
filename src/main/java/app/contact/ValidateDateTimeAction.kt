package app.contact

import app.booking3.DateRequiredChecker
import app.booking3.TimeRequiredChecker
import kotlinx.coroutines.CoroutineScope

/**
 * DateTimeSelectionViewModel's validation as its constructor starts it (runAction, with a continuation slot it
 * fills with null): the date and time requirements and selections read into the state (ValidateDateTimeCoroutine.kt).
 */
class ValidateDateTimeCoroutine(
    val viewModel: DateTimeSelectionViewModel,
    val dateValidator: DateRequiredChecker,
    val timeValidator: TimeRequiredChecker,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ValidateDateTimeCoroutine(dateValidator, timeValidator)
    }
}

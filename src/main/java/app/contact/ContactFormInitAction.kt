package app.contact

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.testdrive.FormDefinition
import app.ui10.toErrorState
import kotlinx.coroutines.CoroutineScope

/**
 * The contact form's start (run by the view model's init): fetches the test drive form definition
 * (customerProvider runs the fetch under the trip store's lock) and fills the form from it; a failed
 * fetch is shown as the state's error.
 */
@Suppress("UNCHECKED_CAST")
internal val ContactFormViewModel.ContactFormInitAction: suspend CoroutineScope.() -> Unit
    get() = {
        updateState(getCurrentState().copy(isLoading = true))
        when (val result = customerProvider.handle(Unit)) {
            is SuccessResult<*> -> refreshForm(result as SuccessResult<FormDefinition>)
            is ErrorResult -> updateState(getCurrentState().copy(error = result.toErrorState(dateTimeRepository)))
        }
        updateState(getCurrentState().copy(isLoading = false))
    }

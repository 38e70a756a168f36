package app.contact

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.testdrive.FormDefinition
import app.ui10.toErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The contact form's start (run by the view model's init): fetches the test drive form definition
 * (customerProvider runs the fetch under the trip store's lock) and fills the form from it; a failed
 * fetch is shown as the state's error.
 */
@Suppress("UNCHECKED_CAST")
internal val ContactFormViewModel.ContactFormInitAction: suspend CoroutineScope.() -> Unit
    get() = {
        updateState(getCurrentState().copy(isLoading = true))
        // customerProvider's flow is the store's form flow, loaded again first when no longer valid: its first result
        when (val result = (customerProvider.handle(Unit) as Flow<*>).first { it !is Loading }) {
            is SuccessResult<*> -> refreshForm(result as SuccessResult<FormDefinition>)
            is ErrorResult -> updateState(getCurrentState().copy(error = result.toErrorState(dateTimeRepository)))
        }
        updateState(getCurrentState().copy(isLoading = false))
    }

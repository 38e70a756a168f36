package app.parking.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.cache3.CacheRuntimeException
import app.cache3.NetworkRuntimeException
import app.flow3.ErrorResult
import app.ui10.toErrorInfo
import app.ui9.toNetworkErrorInfo
import failures.SilentFailure

/**
 * Starts the enrollment and, on a failed result, shows the matching error;
 * cache and silent failures show none.
 */
suspend fun CardEnrollmentViewModel.reportError() {
    val result = vehicleRepository.startEnrollment()
    // Successful results change no state.
    if (result is ErrorResult) {
        val err = result.cause
        when (err) {
            is NetworkRuntimeException -> {
                updateState(state.copy(error = result.toNetworkErrorInfo(errorReporter)))
            }

            is CacheRuntimeException,
            is SilentFailure,
            -> {
                // Cache and silent failures leave the state untouched and set no error.
                FlowHelper.resolve(_events)
            }

            else -> {
                updateState(state.copy(error = result.toErrorInfo(errorReporter)))
            }
        }
    }
}

/**
 * The body above as the view model's Java launches it: `new ReportErrorJob(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class ReportErrorJob(
    private val viewModel: CardEnrollmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reportError()
}

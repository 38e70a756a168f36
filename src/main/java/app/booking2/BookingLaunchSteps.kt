package app.booking2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The four collectors LaunchScreenCoroutines starts as sibling jobs for the appointment screen (BookingViewModel), as
 * coroutine blocks that Java starts with a trailing completion argument (not needed here).
 */

/** The slot data (collectServiceDetail). */
class ServiceCollectContinuation(private val viewModel: BookingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectServiceDetail()
}

/** The service list (collectServiceList). */
class ServiceListCollectContinuation(private val viewModel: BookingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectServiceList()
}

/** The services' errors (collectServiceErrors). */
class ServiceErrorCollectContinuation(private val viewModel: BookingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectServiceErrors()
}

/** The permission state (updatePermissionState). */
class PermissionStateContinuation(private val viewModel: BookingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePermissionState()
}

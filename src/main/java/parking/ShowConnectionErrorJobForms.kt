package parking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch form of [ShowConnectionErrorJob]: the parking history builds the job as the suspend
 * block it launches, with the lambda's continuation slot as a trailing null; the block runs the
 * job, which takes no continuation.
 */
fun ShowConnectionErrorJob(viewModel: ParkingHistoryViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ShowConnectionErrorJob(viewModel)() }

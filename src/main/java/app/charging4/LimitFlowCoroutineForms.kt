package app.charging4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch form of [LimitFlowCoroutine]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun LimitFlowCoroutine(viewModel: ChargingViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { LimitFlowCoroutine(viewModel).run() }

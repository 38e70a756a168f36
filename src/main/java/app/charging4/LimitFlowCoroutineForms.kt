package app.charging4

import kotlin.coroutines.Continuation

/**
 * The launch form of [LimitFlowCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun LimitFlowCoroutine(viewModel: ChargingViewModel, continuation: Continuation<*>?): LimitFlowCoroutine = LimitFlowCoroutine(viewModel)

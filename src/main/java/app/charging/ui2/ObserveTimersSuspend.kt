package app.charging.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper

private suspend fun observeTimersSuspend(viewModel: ForecastViewModel) {
    // Suspends for as long as the timer source keeps emitting.
    FlowHelper.asFlow(viewModel.holderAction)
        .collect(StateEmitter(viewModel, 1))
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ObserveTimersSuspend(private val viewModel: ForecastViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeTimersSuspend(viewModel)
    }
}

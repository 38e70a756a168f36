package app.charging.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper

private suspend fun confirmSuspend(viewModel: ForecastViewModel) {
    // The flag is stored in state first, and notifications are collected only when it is true.
    (viewModel.silentLoadingNotifier.handle(Unit) as Boolean).let { flag ->
        viewModel.updateState(
            viewModel.state.copy(
                isNotifySilentLoading = flag,
            )
        )

        if (flag) {
            FlowHelper.asFlow(viewModel.handleProvider)
                .collect(StateEmitter(viewModel, 0))
        }
    }
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ConfirmSuspend(private val viewModel: ForecastViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        confirmSuspend(viewModel)
    }
}

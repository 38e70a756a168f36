package app.climate3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.toFlow
import app.flow3.ErrorResult
import app.flow3.LoadingResult
import app.flow3.SuccessResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun ClimatePlanViewModel.saveTimerAction() {
    // The save result is recorded before the status flow is observed.
    isSaved = handler.save(Unit)
    try {
        timerSource.toFlow().collect { status ->
            updateState { currentState ->
                when (status) {
                    is LoadingResult -> currentState.withLoadingState(status.progress)
                    is SuccessResult<*> -> currentState
                    is ErrorResult -> {
                        // Cancellation is not forwarded as an error, but the loading indicator is
                        // still cleared.
                        if (status.value !is CancellationException) statusForwarder.emitStatus(status)
                        currentState.withLoadingState(null)
                    }
                }
            }
        }
    } finally {
        // NonCancellable lets the cancel status still be emitted when the collecting coroutine was
        // cancelled.
        withContext(NonCancellable) {
            cancelTimerAction()
        }
    }
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
internal class SaveTimerAction(private val viewModel: ClimatePlanViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveTimerAction()
    }
}

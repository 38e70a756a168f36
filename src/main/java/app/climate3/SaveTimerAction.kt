package app.climate3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.toFlow
import app.ui10.mapTimerItems
import app.vehicle.invoke
import app.flow3.ErrorResult
import app.timer2.Timer2
import app.flow3.SuccessResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun ClimatePlanViewModel.saveTimerAction() {
    // The demo flag is read before the stored timers are observed: in the demo the list can't be saved.
    showDemo = vehicleRefreshAction()
    try {
        timerSource.toFlow<List<Timer2>>().collect { stored ->
            // The stored list is the one edits are compared with; the list shown starts from it.
            items = stored
            timers = stored
            updateState(mapTimerItems(state, items, timers, resources, showDemo))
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

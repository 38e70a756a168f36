package app.climate3

import app.flow3.SuccessResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimatePlanViewModel.initTimersAction(scope: CoroutineScope) {
    // The edited timers answer the screen that opened the list (ClimateTimersCollector awaits them), then the list is left.
    statusForwarder.emitStatus(SuccessResult(timers))
    listenerInvoker.invoke()
}

/** The save as a coroutine block (ClimatePlanViewModel.onSave), which Java starts with a trailing completion argument. */
internal class InitTimersAction(private val viewModel: ClimatePlanViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initTimersAction(scope)
    }
}

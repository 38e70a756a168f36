/*
 * Launches heating action 5 and resets the signal. Only on success does it apply the silent state
 * with the flag set to true; any other result changes nothing.
 */
package app.heating

import kotlinx.coroutines.CoroutineScope
import app.flow3.SuccessResult
import tasks.launch
import app.viewmodel6.withSilent

suspend fun TriggerLambda(scope: CoroutineScope, viewModel: HeatingViewModel) {
    launch(scope, HeatingAction(viewModel, 5))
    when (viewModel.resetSignal.reset(Unit)) {
        is SuccessResult<*> -> {
            viewModel.updateState(withSilent(viewModel.currentState, viewModel.stringResources, true))
        }
        else -> Unit
    }
}

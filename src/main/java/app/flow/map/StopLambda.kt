/*
 * Asks the view model to stop sending and updates the status. Success marks it SendingStop and
 * failure restores lastStatus. A result of any other type leaves the state unchanged.
 */
package app.flow.map

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.ui9.withSendingStatus
import kotlinx.coroutines.CoroutineScope

class StopLambda(private val viewModel: ControlViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        // execute is awaited for a single result here, not collected as a flow.
        val result = viewModel.stopSending.execute()

        if (result is SuccessResult<*>) {
            viewModel.updateState(withSendingStatus(viewModel.currentState(), StoppingReasonStatus.SendingStop))
        }
        if (result is ErrorResult) {
            viewModel.updateState(
                viewModel.currentState()
                    .copy(status = viewModel.lastStatus))

        }
    }
}

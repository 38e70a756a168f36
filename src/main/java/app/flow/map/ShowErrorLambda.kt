/*
 * Reports a failed load. On first launch it resets the screen to an invalid status with an empty
 * plan and gauge and loading stopped. In every case it sends an ErrorMessage event with the
 * no-connection text.
 */
package app.flow.map

import app.R
import app.flow3.ErrorResult
import app.message.ErrorMessage
import app.ui10.emptyPlan
import app.ui9.emptyGauge
import kotlinx.coroutines.CoroutineScope

class ShowErrorLambda(private val viewModel: ControlViewModel, private val r: ErrorResult) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        val resources = viewModel.stringResource
        // On later launches the plan and gauge on screen stay as they are, and only the message is
        // sent.
        if (viewModel.currentState().isFirstLaunch) {
            val state = viewModel.currentState()
            val gauge = emptyGauge(resources)
            viewModel.updateState(
                state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isRefreshEnabled = true,
                    status = StoppingReasonStatus.Invalid,
                    plan = emptyPlan(resources),
                    gauge = gauge
                )
            )
        }
        viewModel.events.send(
            ErrorMessage(r, resources.getString(R.string.noConnectionData))
        )
    }
}

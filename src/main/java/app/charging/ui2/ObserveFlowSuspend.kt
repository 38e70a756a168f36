package app.charging.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.collect.FlowUtils

private suspend fun observeFlowSuspend(viewModel: ForecastViewModel) {
    // Each session state is passed to the view model as it arrives, inside the collection.
    FlowUtils.collectFlow(
        FlowUtils.mapFlow(
            FlowHelper.asFlow(viewModel.eventProvider)
        ) {
            viewModel.handleSessionState(it)
        }
    )
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ObserveFlowSuspend(private val viewModel: ForecastViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeFlowSuspend(viewModel)
    }
}

package app.charging.ui2

import app.action3.FlowHelper
import app.collect.FlowUtils

private suspend fun observeFlowSuspend(viewModel: ForecastViewModel) {
    // Each session state is passed to the view model as it arrives, inside the collection.
    FlowUtils.collectFlow(
        FlowUtils.mapFlow(
            FlowHelper.asFlow(viewModel.sessionStateSource)
        ) {
            viewModel.handleSessionState(it)
        }
    )
}

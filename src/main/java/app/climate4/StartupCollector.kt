package app.climate4

import app.heating.SuspendActionLambda
import app.action3.FlowHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class StartupCollector(private val viewModel: GarageViewModel) {
    suspend fun collectStartup() {
        // Every update runs the action before being consumed; collect itself keeps nothing.
        FlowHelper.asFlow(viewModel.updates).onEach(SuspendActionLambda(null, viewModel, 21)).collect()
    }
}

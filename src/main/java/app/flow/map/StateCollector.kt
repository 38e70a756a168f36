package app.flow.map

import app.action3.asFlow
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope

class StateCollector(private val viewModel: ControlViewModel) {
    @JvmName(name = "invoke")
    suspend operator fun invoke(scope: CoroutineScope) {
        val deviceSessionId = viewModel
            .sessionFlow.asFlow()
        // Updates are applied first and replacements second, both for SolbeVo only, so
        // the replacing handler sees the stream after incremental updates.
        val flow = deviceSessionId
            .collectCapabilityFlow(
                CapabilityId.SolbeVo,
                ApplyUpdates(
                    viewModel
                )
            ).replaceUpdates(
                CapabilityId.SolbeVo,
                ReplaceUpdates(
                    viewModel
                )
            )
        // Suspends while collecting; loading handlers launch their work in the caller's scope,
        // which ends it.
        flow
            .collectAndLoad(
                LaunchHandlers(
                    scope, viewModel
                )
            )
    }
}

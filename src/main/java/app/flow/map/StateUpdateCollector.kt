/*
 * Stores whether silent loading should be notified before anything else, so the state shows the
 * flag even when nothing follows. Only when it is true is the plan selector's flow collected into
 * EventHandler.
 */
package app.flow.map

import app.usecase.observeFlow

class StateUpdateCollector(private val viewModel: VentilationViewModel) {
    suspend fun collectFlow() {
        val isNotifySilentLoading = viewModel.silentLoadingNotifier.handle(Unit) as Boolean
        viewModel.setState(viewModel.getState().copy(isNotifySilentLoading = isNotifySilentLoading))

        if (isNotifySilentLoading) {
            observeFlow(viewModel.planSelector)
                .collect(EventHandler(viewModel, 0))
        }
    }
}

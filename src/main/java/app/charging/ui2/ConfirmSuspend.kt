package app.charging.ui2

import app.action3.FlowHelper

private suspend fun confirmSuspend(viewModel: ForecastViewModel) {
    // The flag is stored in state first, and notifications are collected only when it is true.
    viewModel.silentLoadingNotifier.await(Unit).let { flag ->
        viewModel.updateState(
            viewModel.state.copy(
                isNotifySilentLoading = flag,
            )
        )

        if (flag) {
            FlowHelper.asFlow(viewModel.notifyFlow)
                .collect(StateEmitter(viewModel, 0))
        }
    }
}

package app.charging.ui2

private suspend fun collectStateSuspend(viewModel: SettingsViewModel) {
    // Nothing is collected without a selected line; the line is always requested enabled.
    viewModel.selectedLine?.copy(isEnabled = true)?.let {
        viewModel.departureTimerSource.departureTimerFlow(it)
            .collect(ResultCollector(viewModel, 1))
    }
}

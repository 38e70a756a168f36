/*
 * Reloads departures for the selected line, forced enabled; skipped when none is selected.
 */
package app.charging.ui2

private suspend fun collectStateSuspend(viewModel: SettingsViewModel) {
    viewModel.selectedLine?.copy(isEnabled = true)?.let {
        viewModel.departureLoadUseCase.loadDepartures(it)
            .collect(ResultCollector(viewModel))
    }
}

package app.climate4

/**
 * Stores the tracker's refresh result as the demo-mode flag.
 */
suspend fun SaveAvailabilityCoroutine(viewModel: SettingsViewModel) {
    val refresh = viewModel.tracker.refresh(Unit)
    viewModel.setState(
        viewModel.getState().copy(
            isDemoMode = refresh
        )
    )
}

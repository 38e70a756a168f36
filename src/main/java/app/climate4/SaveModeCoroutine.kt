package app.climate4

suspend fun SaveModeCoroutine(viewModel: ClimateViewModel) {
    // Stores the tracker's refresh result as the demo-mode flag.
    val isSaveAvailable = viewModel.demoModeTracker.refresh(Unit)
    viewModel.setState(
        viewModel.getState().copy(
            isDemoMode = isSaveAvailable
        )
    )
}

package app.viewmodel7

internal class StatusUpdateSuspendLambda(private val viewModel: HomeViewModel) {
    internal suspend operator fun invoke() {
        // Busy is cleared on both paths; success also clears any previous error after storing the
        // status.
        viewModel.statusProvider().onSuccess { status ->
            viewModel.setBusy(false)
            viewModel.statusFlow.emit(status)
            viewModel.selectedVehicle = status
            viewModel.errorState.setValue(null)
        }.onFailure { error ->
            viewModel.setBusy(false)
            viewModel.errorState.setValue(error)
        }
    }
}

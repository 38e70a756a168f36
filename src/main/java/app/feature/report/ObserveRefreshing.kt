/*
 * Runs the vehicle refresh and disables the save button while it reports refreshing, enabling it
 * otherwise.
 */
package app.feature.report

suspend fun observeRefreshing(viewModel: TripStatisticsViewModel) {
    val isCounterRefreshing = viewModel.vehicleRefreshAction.refresh(Unit)
    val vehicleState = viewModel.state() as VehicleEditState
    val newState = vehicleState.copy(
        isSaveButtonEnabled = !isCounterRefreshing,
    )
    viewModel.updateState(newState)
}

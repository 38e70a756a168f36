/*
 * Hands the whole step to the view model's updateMockState.
 */
package app.charging4

suspend fun loadUserCoroutine(viewModel: ChargingPlanViewModel) {
    viewModel.updateMockState()
}

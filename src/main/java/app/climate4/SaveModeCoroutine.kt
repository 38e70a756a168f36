/*
 * Copies the time provider's Boolean result into the climate state's isDemoMode flag.
 */
package app.climate4

suspend fun SaveModeCoroutine(viewModel: ClimateViewModel) {
    val isSaveAvailable = viewModel.timeProvider.handle(Unit) as Boolean
    viewModel.setState(
        viewModel.state.copy(
            isDemoMode = isSaveAvailable
        )
    )
}

/*
 * Chooses between a repository refresh and a fallback garage collection.
 */
package app.vehicle.ui3

internal suspend fun VehicleViewModel.awaitIdleState() {
    if (hvacSharedFlow.value.isEmptyState) {
        vehicleRepository.refresh()
    } else {
        collectGarage(isFallback = true, refresh = false)
    }
}

/*
 * Collects the garage in fallback mode without asking for a refresh.
 */
package app.vehicle.ui3

internal suspend fun VehicleViewModel.awaitLoadComplete() {
    collectGarage(isFallback = true, refresh = false)
}

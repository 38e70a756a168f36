/*
 * Delegates directly to syncInputs, adding no work before or after it.
 */
package app.vehicle.ui3

internal suspend fun VehicleViewModel.runSyncInputs() {
    syncInputs()
}

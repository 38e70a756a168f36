/*
 * Calls bluetoothState.handle with Unit and suspends until it returns.
 */
package app.vehicle.ui3

internal suspend fun VehicleViewModel.awaitWaitingState() {
    bluetoothState.handle(Unit)
}

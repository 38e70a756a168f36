/*
 * Runs driverStatus.handle with Unit, then passes coreType to SuspendHandler.update.
 */
package app.vehicle.ui3

import app.action3.SuspendHandler

internal suspend fun VehicleViewModel.awaitAndSignal() {
    driverStatus.handle(Unit)
    SuspendHandler.update(coreType)
}

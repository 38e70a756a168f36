/*
 * Runs four steps in a fixed order for one VIN: guestUserSource handles it, toastFlow and
 * guestUserStore fire, then errorReporter is triggered.
 */
package app.garage

import app.action3.FlowHelper
import app.vehicle.delivery.VehicleIdentifier

internal class GuestStartupSequence(
    private val viewModel: GuestViewModel,
    private val vin: VehicleIdentifier
) {
    suspend fun run() {
        viewModel.guestUserSource.handle(vin)
        FlowHelper.trigger(viewModel.toastFlow)
        viewModel.guestUserStore.emit(Unit)
        FlowHelper.trigger(viewModel.errorReporter)
    }
}

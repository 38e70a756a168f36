/*
 * Collects the vehicle repository flow, with minimum loading applied, into a dispatcher that also
 * carries the VIN.
 */
package app.garage

import app.charging5.FlowDispatcher
import app.screens2.withMinimumLoading

suspend fun collectVehicleCards(viewModel: GuestViewModel, vin: String) {
    viewModel.vehicleRepository.execute(Unit).withMinimumLoading()
        .collect(FlowDispatcher(23, viewModel, vin))
}

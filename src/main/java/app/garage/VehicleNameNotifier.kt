package app.garage

import app.R

/**
 * Sends one message per card, in list order; an empty list sends nothing.
 */
suspend fun notifyVehicleNames(vehicleCards: List<VehicleCard>, viewModel: GuestViewModel) {
    vehicleCards.forEach { vehicle ->
        viewModel.locationTracker.execute(
            ActionMessage(
                kind = 6,
                content = viewModel.resources.getString(
                    R.string.msg_notify_vehicle_name,
                    vehicle.vehicleName
                ),
                type = null,
                requestCode = null
            ),
            false
        )
    }
}

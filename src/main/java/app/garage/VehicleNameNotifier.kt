/*
 * Sends one snackbar per vehicle card, each naming its vehicle from a string resource, with no
 * action.
 */
package app.garage

import app.R
import app.snackbar.SnackbarMessage

suspend fun notifyVehicleNames(vehicleCards: List<VehicleCard>, viewModel: GuestViewModel) {
    // An empty list sends nothing, and messages go out in list order, one call each.
    vehicleCards.forEach { vehicle ->
        viewModel.locationTracker.execute(
            SnackbarMessage(
                style = 6,
                userMessage = viewModel.resources.getString(
                    R.string.msg_notify_vehicle_name,
                    vehicle.vehicleName
                ),
                actionLabel = null,
                onAction = null
            ),
            false
        )
    }
}

package app.dispatch5

import app.state5.Listener
import app.vehicle.delivery.DeliveredVehicle

/**
 * The profile screen's state that [ConfigLoader] holds: the loaded profile (null until the first load), the user's
 * name and e-mail as shown, the subscriptions listed under them, and whether a load is running.
 */
data class ProfileText(
    val profile: DeliveredVehicle?,
    val name: String,
    val email: String,
    val subscriptions: List<Any>,
    val isLoading: Boolean,
) : Listener

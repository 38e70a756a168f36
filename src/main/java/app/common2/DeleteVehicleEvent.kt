package app.common2

/**
 * Says that the vehicle with [vin] is to be removed from the account.
 */
data class DeleteVehicleEvent(val vin: String)

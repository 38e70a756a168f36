package app.account2

/**
 * What NotificationManager2 needs to update a licence plate: the car's vin and the new plate.
 */
data class ClimateState(val vin: String, val licensePlate: String)

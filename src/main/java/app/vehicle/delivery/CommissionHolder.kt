package app.vehicle.delivery

sealed interface CommissionHolder {
    /**
     * The vehicle identifier this holder refers to.
     */
    val vehicleId: VehicleIdentifier
}

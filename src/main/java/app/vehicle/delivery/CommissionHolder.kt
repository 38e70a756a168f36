package app.vehicle.delivery

interface CommissionHolder {
    /**
     * The vehicle identifier this holder refers to.
     */
    val vehicleId: VehicleIdentifier
}

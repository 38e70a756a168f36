package app.vehicles

/**
 * Both the errors list and any of its entries may be null.
 */
data class GaragedVehicles(
    val deliveredVehicles: List<VehicleData>,
    val orderedVehicles: List<OrderedVehicle>,
    val errors: List<ErrorInfo?>?
)

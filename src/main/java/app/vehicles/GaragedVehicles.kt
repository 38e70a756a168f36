/*
 * Groups delivered and ordered vehicles with an error list that, like its entries, may be null.
 */
package app.vehicles

import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle

data class GaragedVehicles(
    val deliveredVehicles: List<DeliveredVehicle>,
    val orderedVehicles: List<OrderedVehicle>,
    val errors: List<ErrorInfo?>?
)

package connected

import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle

/**
 * The user's garage as the garage list gives it (GarageApi.getGarage): the delivered vehicles and the ordered ones.
 * ConnectivityInitializer's ConvertStatesContinuation merges each list with the stored vehicles before it saves them.
 */
data class ConnectedVehicle(
    val vehicles: List<DeliveredVehicle>,
    val orderedVehicles: List<OrderedVehicle>,
)

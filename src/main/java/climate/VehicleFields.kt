package climate

import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle

// The vehicles' fields under the names the screens' collector reads: a delivered vehicle's
// nickname is its name, its model name its title, and both kinds of vehicle show their renders.
internal val DeliveredVehicle.nickname: String? get() = name
internal val DeliveredVehicle.modelName: String get() = title
internal val DeliveredVehicle.images: List<*> get() = renders
internal val OrderedVehicle.images: List<*> get() = renders
